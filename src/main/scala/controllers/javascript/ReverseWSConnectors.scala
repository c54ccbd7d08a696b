/*
 * Emits three JavaScript reverse routes for connector actions. Each one joins the by-name _prefix,
 * the separator from _defaultPrefix and a fixed path into a script that calls _wA. Listing uses
 * the plural ws/connectors, while saving and export status use the singular ws/connector. Variable
 * segments go through their PathBindable's unbind script and then encodeURIComponent.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSConnectors
  class ReverseWSConnectors(_prefix: => String) {

    /**
     * Adds "/" between prefix and path only when the prefix does not already end with one.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Fixed GET on the plural connectors path.
     */
    def getConnectors: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSConnectors.getConnectors",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/connectors"})
        }
      """
    )
  
    /**
     * PUT with three segments: beanID through the models.request.OBObjectID binder, then
     * outputType and exportStatus through the String binder. The shape is
     * ws/connector/outstatus/<bean>/<type>/<status>.
     */
    def saveDocumentExportResult: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSConnectors.saveDocumentExportResult",
      """
        function(beanID0,outputType1,exportStatus2) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/connector/outstatus/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("beanID", beanID0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("outputType", outputType1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("exportStatus", exportStatus2))})
        }
      """
    )
  
    /**
     * Fixed POST on the singular connector path.
     */
    def saveConnector: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSConnectors.saveConnector",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/connector"})
        }
      """
    )
  
  }

}
