/*
 * Builds Play Calls for buyer and third-party endpoints under ws/corporate, including template
 * sharing and reset of customized index zones. URLs are the prefix, the separator from
 * _defaultPrefix and a path. Several routes place arguments before a fixed action segment, as in
 * ws/corporate/{id}/delete, so segment order follows each route rather than one common pattern.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

import models.request._

package controllers {

  class ReverseWSThirdParts(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    def getThirdPartByBuyer(buyer:String, limit:String, page:String, thirdPartType:String): Call = {
      // Three arguments come before the getThirdPartsByBuyer segment, and thirdPartType comes
      // after it. Buyer "b1", limit "20", page "1", type "supplier" give
      // "/ws/corporate/b1/20/1/getThirdPartsByBuyer/supplier" under prefix "/".
      Call("GET", _prefix + _defaultPrefix + "ws/corporate/" + dynamicString(implicitly[PathBindable[String]].unbind("buyer", buyer)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("limit", limit)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("page", page)) + "/getThirdPartsByBuyer/" + dynamicString(implicitly[PathBindable[String]].unbind("thirdPartType", thirdPartType)))
    }
  
    def unshareTemplates(): Call = {
      // shareTemplates posts to the same associatedTemplate path; DELETE here versus POST there is
      // the only difference.
      Call("DELETE", _prefix + _defaultPrefix + "ws/corporate/associatedTemplate")
    }
  
    def getThirdPartAutocomplete(buyerId:String, textToSearch:String, nbMax:String, searchMode:String, docType:String): Call = {
      // Five segments after getThirdPartAutocomplete/: buyerId, textToSearch, nbMax, searchMode,
      // docType. The search text is encoded, so spaces become %20.
      Call("GET", _prefix + _defaultPrefix + "ws/corporate/getThirdPartAutocomplete/" + dynamicString(implicitly[PathBindable[String]].unbind("buyerId", buyerId)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("textToSearch", textToSearch)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("nbMax", nbMax)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("searchMode", searchMode)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("docType", docType)))
    }
  
    def getBuyers(): Call = {
      // getBuyers uses the lower-case segment getbuyers, while getAllBuyers keeps camel case.
      Call("GET", _prefix + _defaultPrefix + "ws/corporate/getbuyers")
    }
  
    def editBuyerList(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/corporate/buyer")
    }
  
    def getBuyer(id:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/corporate/getbuyer/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def shareTemplates(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/corporate/associatedTemplate")
    }
  
    def addThirdParts(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/corporate/addThirdParts")
    }
  
    def getThirdPart(thirdPartID:OBObjectID): Call = {
      // thirdPartID is rendered by the PathBindable[OBObjectID] in implicit scope.
      Call("GET", _prefix + _defaultPrefix + "ws/corporate/getThirdPart/" + dynamicString(implicitly[PathBindable[OBObjectID]].unbind("thirdPartID", thirdPartID)))
    }
  
    def resetOneCustomizedIndexZone(id:String, indexID:String, templateID:String): Call = {
      // The path is ws/corporate/{id}/resetOneCustomizedIndexZone/{indexID}/{templateID};
      // resetCustomizedIndexZone is the same without indexID.
      Call("PUT", _prefix + _defaultPrefix + "ws/corporate/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/resetOneCustomizedIndexZone/" + dynamicString(implicitly[PathBindable[String]].unbind("indexID", indexID)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("templateID", templateID)))
    }
  
    def resetCustomizedIndexZone(id:String, templateID:String): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/corporate/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/resetCustomizedIndexZone/" + dynamicString(implicitly[PathBindable[String]].unbind("templateID", templateID)))
    }
  
    def addThirdPart(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/corporate/addThirdPart")
    }
  
    def checkifShared(idTemplate:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/corporate/checkifShared/" + dynamicString(implicitly[PathBindable[String]].unbind("idTemplate", idTemplate)))
    }
  
    def getSharedTemplate(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/corporate/sharedTemplate")
    }
  
    def deleteBuyer(id:String): Call = {
      // Deleting a buyer is a PUT on ws/corporate/{id}/delete, not a DELETE request.
      Call("PUT", _prefix + _defaultPrefix + "ws/corporate/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/delete")
    }
  
    def getAllBuyers(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/corporate/getAllBuyers")
    }
  
    def deleteThirdPart(ThirdPart:String, deletePermanently:Boolean): Call = {
      // The Boolean goes in as "true" or "false" before the action segment: ("t9", false) gives
      // "/ws/corporate/t9/false/deleteThirdPart" under prefix "/".
      Call("PUT", _prefix + _defaultPrefix + "ws/corporate/" + dynamicString(implicitly[PathBindable[String]].unbind("ThirdPart", ThirdPart)) + "/" + dynamicString(implicitly[PathBindable[Boolean]].unbind("deletePermanently", deletePermanently)) + "/deleteThirdPart")
    }
  
  }

}
