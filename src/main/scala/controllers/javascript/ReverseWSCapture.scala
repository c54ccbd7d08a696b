/*
 * Emits JavaScript reverse routes for capture and general server actions, spread over two path
 * families, ws/general and ws/capture. Each route method builds a JavaScriptReverseRoute whose
 * script calls _wA with a method and with a URL built from the by-name _prefix, the separator from
 * _defaultPrefix and a fixed path. Only getProgressionState and forceResetProgression take an
 * argument, encoded through the String binder's unbind script and encodeURIComponent. No state is
 * kept, and the text is rebuilt on every access.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSCapture
  class ReverseWSCapture(_prefix: => String) {

    /**
     * Same separator rule as the other reverse classes. A prefix "/ctx/" yields "" and a URL of
     * "/ctx/ws/general/canValidate", while "/ctx" yields "/" and the same URL.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * PUT to ws/general/appInformation. getAppInformation uses the same path with GET, so only the
     * HTTP method tells the two apart.
     */
    def editAppInformation: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.editAppInformation",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/appInformation"})
        }
      """
    )
  
    /**
     * GET to a fixed path; setForbiddenCharProcess writes to its own path with PUT.
     */
    def getForbiddenCharProcess: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getForbiddenCharProcess",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getForbiddenCharProcess"})
        }
      """
    )
  
    /**
     * GET; setStandardOutput is its PUT counterpart on a separate path.
     */
    def getStandardOutput: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getStandardOutput",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getStandardOutput"})
        }
      """
    )
  
    /**
     * GET on the appInformation path shared with editAppInformation.
     */
    def getAppInformation: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getAppInformation",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/appInformation"})
        }
      """
    )
  
    /**
     * Sends DELETE to a fixed path, with no client identifier in the URL.
     */
    def unRegisterClient: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.unRegisterClient",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/unRegisterClient"})
        }
      """
    )
  
    /**
     * GET with one segment keyed "pIndicator". forceResetProgression uses the same key, but on a
     * different path with PUT.
     */
    def getProgressionState: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getProgressionState",
      """
        function(pIndicator0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/getProgressionState/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pIndicator", pIndicator0))})
        }
      """
    )
  
    /**
     * Path segment spelled exportDBStatus, with DB in capitals, under ws/capture.
     */
    def getExportDbStatus: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getExportDbStatus",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/exportDBStatus"})
        }
      """
    )
  
    /**
     * Fixed PUT under ws/general.
     */
    def setStandardOutput: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.setStandardOutput",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/setStandardOutput"})
        }
      """
    )
  
    /**
     * Fixed GET under ws/general.
     */
    def getApplicationMode: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getApplicationMode",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getApplicationMode"})
        }
      """
    )
  
    /**
     * The URL segment is getLicencesInfos, with an extra s, not the method's spelling.
     */
    def getLicenceInfos: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getLicenceInfos",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getLicencesInfos"})
        }
      """
    )
  
    /**
     * Fixed GET under ws/general.
     */
    def getMachineID: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getMachineID",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getMachineID"})
        }
      """
    )
  
    /**
     * Fixed GET under ws/capture, not ws/general.
     */
    def getObjectID: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getObjectID",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/getObjectID"})
        }
      """
    )
  
    /**
     * POST to ws/capture/exportDB; getExportDbStatus reads from a sibling path.
     */
    def exportDb: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.exportDb",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/exportDB"})
        }
      """
    )
  
    /**
     * Fixed PUT that pairs with getForbiddenCharProcess.
     */
    def setForbiddenCharProcess: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.setForbiddenCharProcess",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/setForbiddenCharProcess"})
        }
      """
    )
  
    /**
     * PUT with one "pIndicator" segment, encoded like the argument of getProgressionState.
     */
    def forceResetProgression: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.forceResetProgression",
      """
        function(pIndicator0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/forceResetProgression/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pIndicator", pIndicator0))})
        }
      """
    )
  
    /**
     * POST to a fixed path; no session identifier appears in the URL.
     */
    def removeSession: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.removeSession",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/removeSession"})
        }
      """
    )
  
    /**
     * Fixed GET under ws/general.
     */
    def getOutputMethod: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getOutputMethod",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getOutputMethod"})
        }
      """
    )
  
    /**
     * Fixed PUT under ws/general.
     */
    def editLicence: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.editLicence",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/editLicence"})
        }
      """
    )
  
    /**
     * Path segment is getServerInformation under ws/capture, not the method name.
     */
    def getInfoServer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getInfoServer",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/getServerInformation"})
        }
      """
    )
  
    /**
     * Fixed GET under ws/general.
     */
    def canValidate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.canValidate",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/canValidate"})
        }
      """
    )
  
    /**
     * Fixed GET under ws/capture.
     */
    def getSessions: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getSessions",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/getSessions"})
        }
      """
    )
  
  }

}
