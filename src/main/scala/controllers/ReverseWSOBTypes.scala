/*
 * Builds Play Calls to list all types and to save or delete ledger, third-party and document
 * types. Each type has a POST on its own path to save, and a DELETE on the same path plus one id
 * segment. Document types also have a PUT that targets a default setting.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

import models.request._

package controllers {

  class ReverseWSOBTypes(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    def deleteLedgerType(ledgerType:OBObjectID): Call = {
      // The delete methods take an OBObjectID, rendered by the PathBindable[OBObjectID] in
      // implicit scope, not a plain String.
      Call("DELETE", _prefix + _defaultPrefix + "ws/ledgerType/" + dynamicString(implicitly[PathBindable[OBObjectID]].unbind("ledgerType", ledgerType)))
    }
  
    def saveThirdPartType(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/thirdPartType")
    }
  
    def getOBTypes(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/obType")
    }
  
    def deleteThirdPartType(thirdPartType:OBObjectID): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/thirdPartType/" + dynamicString(implicitly[PathBindable[OBObjectID]].unbind("thirdPartType", thirdPartType)))
    }
  
    def deleteDocumentType(documentType:OBObjectID): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/documentType/" + dynamicString(implicitly[PathBindable[OBObjectID]].unbind("documentType", documentType)))
    }
  
    def saveDocumentType(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/documentType")
    }
  
    def saveLedgerType(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/ledgerType")
    }
  
    def changeDefaultDocType(documentType:String): Call = {
      // Here documentType is a String, unlike in deleteDocumentType, and sits after
      // ws/documentType/default/.
      Call("PUT", _prefix + _defaultPrefix + "ws/documentType/default/" + dynamicString(implicitly[PathBindable[String]].unbind("documentType", documentType)))
    }
  
  }

}
