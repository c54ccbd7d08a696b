/*
 * Builds Play Calls for connector endpoints: a GET on the plural ws/connectors, a POST on the
 * singular ws/connector, and a PUT whose URL carries a bean id, output type and export status.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

import models.request._

package controllers {

  class ReverseWSConnectors(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    def getConnectors(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/connectors")
    }
  
    def saveConnector(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/connector")
    }
  
    /**
     * Segments go beanID, outputType, exportStatus after ws/connector/outstatus/. The bean id is
     * rendered by the PathBindable[OBObjectID] in implicit scope; the other two are
     * percent-encoded as given.
     */
    def saveDocumentExportResult(beanID:OBObjectID, outputType:String, exportStatus:String): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/connector/outstatus/" + dynamicString(implicitly[PathBindable[OBObjectID]].unbind("beanID", beanID)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("outputType", outputType)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("exportStatus", exportStatus)))
    }
  
  }

}
