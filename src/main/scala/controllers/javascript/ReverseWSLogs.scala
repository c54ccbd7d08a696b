/*
 * Emits JavaScript reverse routes for audit log queries and integrity checks under ws/logs. Each
 * script calls _wA with a GET URL built from the by-name _prefix, the _defaultPrefix separator and
 * a path. Filter values are positional path segments passed through their PathBindable's unbind
 * script and encodeURIComponent. getNbLogs and getLogs share the same six leading filter segments,
 * so a count and its pages can be built from the same arguments.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSLogs
  class ReverseWSLogs(_prefix: => String) {

    /**
     * Adds "/" only when the prefix lacks a trailing slash.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Six String segments in the order targetID, topic, action, user, startDate, endDate. Dates
     * are sent as text, so any slashes in them are percent-encoded rather than splitting the path.
     */
    def getNbLogs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSLogs.getNbLogs",
      """
        function(targetID0,topic1,action2,user3,startDate4,endDate5) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/logs/getNbLogs/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("targetID", targetID0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("topic", topic1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("action", action2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("user", user3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("startDate", startDate4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("endDate", endDate5))})
        }
      """
    )
  
    /**
     * One segment keyed "logID", bound by the models.request.OBObjectID binder rather than the
     * String one.
     */
    def checkLogIntegrity: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSLogs.checkLogIntegrity",
      """
        function(logID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/logs/checkLogIntegrity/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("logID", logID0))})
        }
      """
    )
  
    /**
     * Fixed GET with no argument.
     */
    def checkAllLogsIntegrity: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSLogs.checkAllLogsIntegrity",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/logs/checkAllLogsIntegrity"})
        }
      """
    )
  
    /**
     * Repeats the six filter segments of getNbLogs, then adds limit and page through the Int
     * binder. A call with page size 25 and page 4 ends in .../25/4.
     */
    def getLogs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSLogs.getLogs",
      """
        function(targetID0,topic1,action2,user3,startDate4,endDate5,limit6,page7) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/logs/getLogs/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("targetID", targetID0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("topic", topic1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("action", action2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("user", user3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("startDate", startDate4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("endDate", endDate5)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("limit", limit6)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("page", page7))})
        }
      """
    )
  
  }

}
