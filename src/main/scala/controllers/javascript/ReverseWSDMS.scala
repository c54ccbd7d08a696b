/*
 * Emits JavaScript reverse routes for the DMS actions under ws/dms. Each script calls _wA with a
 * fixed method and a URL made of the by-name _prefix, the separator and a path. The only variable
 * segments are a folder, an id or a buyer, each bound with the String binder and encoded. Some
 * paths are shared between routes and told apart only by HTTP method or by an extra segment.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSDMS
  class ReverseWSDMS(_prefix: => String) {

    /**
     * Adds the joining slash only when the prefix lacks one; "/" gives "/ws/dms/folder", "/base"
     * gives "/base/ws/dms/folder".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * POST to ws/dms/folder. getDMSItems reads the same base path with GET plus a folder segment.
     */
    def createDMSFolder: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.createDMSFolder",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/folder"})
        }
      """
    )
  
    /**
     * Fixed GET with no argument.
     */
    def getDMSTypes: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSTypes",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/getDMSTypes"})
        }
      """
    )
  
    /**
     * GET to ws/dms/workflows; the path differs from the method name.
     */
    def getDMSWorkflow: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSWorkflow",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/workflows"})
        }
      """
    )
  
    /**
     * POST to createOBTypeFromDMS, a path shorter than the method name.
     */
    def createOBTypeFromDMSTypes: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.createOBTypeFromDMSTypes",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/createOBTypeFromDMS"})
        }
      """
    )
  
    /**
     * GET ws/dms/folder/<pFolder>. A nested folder path such as "a/b" becomes "a%2Fb" and stays
     * one segment.
     */
    def getDMSItems: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSItems",
      """
        function(pFolder0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/folder/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pFolder", pFolder0))})
        }
      """
    )
  
    /**
     * Fixed GET with no argument.
     */
    def checkConnexion: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.checkConnexion",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/checkConnexion"})
        }
      """
    )
  
    /**
     * POST to validateTask, without the DMS word the method name carries.
     */
    def validateDMSTask: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.validateDMSTask",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/validateTask"})
        }
      """
    )
  
    /**
     * GET ws/dms/comments/<id>. saveComment and deleteComment use the same base path without the
     * id, with POST and DELETE.
     */
    def getComments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getComments",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/comments/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * Fixed GET that pairs with saveDMSConfig.
     */
    def getDMSConfig: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSConfig",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/getDMSConfig"})
        }
      """
    )
  
    /**
     * Fixed POST with no argument.
     */
    def saveType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.saveType",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/saveType"})
        }
      """
    )
  
    /**
     * DELETE on ws/dms/comments with no id segment, so the URL does not say which comment.
     */
    def deleteComment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.deleteComment",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/comments"})
        }
      """
    )
  
    /**
     * Fixed POST with no argument.
     */
    def buildNewDMSMapping: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.buildNewDMSMapping",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/buildNewDMSMapping"})
        }
      """
    )
  
    /**
     * Fixed POST with no argument.
     */
    def sendManually: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.sendManually",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/sendManually"})
        }
      """
    )
  
    /**
     * GET with one segment keyed "idBuyer".
     */
    def getDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDocuments",
      """
        function(idBuyer0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/getDocuments/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("idBuyer", idBuyer0))})
        }
      """
    )
  
    /**
     * Fixed GET with no argument.
     */
    def getDMSUsers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSUsers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/getDMSUsers"})
        }
      """
    )
  
    /**
     * Fixed POST that pairs with getDMSConfig.
     */
    def saveDMSConfig: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.saveDMSConfig",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/saveDMSConfig"})
        }
      """
    )
  
    /**
     * GET with one "id" segment.
     */
    def getDMSMetadatas: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSMetadatas",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/getDMSMetadatas/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * POST on the comments base path shared with deleteComment.
     */
    def saveComment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.saveComment",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/comments"})
        }
      """
    )
  
  }

}
