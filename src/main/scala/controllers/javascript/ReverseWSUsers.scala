/*
 * Emits JavaScript reverse routes for users, groups and authentication settings under ws/users.
 * Each script calls _wA with a fixed method and a URL built from the by-name _prefix, the
 * _defaultPrefix separator and a path. Only deleteUser, deleteGroup and getUserByID take an
 * argument, encoded through the String binder and encodeURIComponent. The check and set settings
 * come in GET and PUT pairs on distinct paths.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSUsers
  class ReverseWSUsers(_prefix: => String) {

    /**
     * Adds the joining slash only when the prefix lacks one; "/" gives "/ws/users/login".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Fixed GET with no argument.
     */
    def getPages: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.getPages",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/getPages"})
        }
      """
    )
  
    /**
     * DELETE ws/users/deleteUser/<id>.
     */
    def deleteUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.deleteUser",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/deleteUser/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * POST to a fixed path; credentials are not placed in the URL.
     */
    def login: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.login",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/login"})
        }
      """
    )
  
    /**
     * GET that pairs with setAuthentification; the two paths share the Authentification spelling.
     */
    def checkAuthentificationActivated: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.checkAuthentificationActivated",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/checkAuthentificationActivated"})
        }
      """
    )
  
    /**
     * Fixed POST with no argument.
     */
    def editGroup: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.editGroup",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/editGroup"})
        }
      """
    )
  
    /**
     * Fixed GET with no argument.
     */
    def getGroups: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.getGroups",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/getGroups"})
        }
      """
    )
  
    /**
     * PUT counterpart of checkAuthentificationActivated.
     */
    def setAuthentification: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.setAuthentification",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/setAuthentification"})
        }
      """
    )
  
    /**
     * DELETE ws/users/deleteGroup/<id>.
     */
    def deleteGroup: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.deleteGroup",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/deleteGroup/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * Fixed GET with no argument.
     */
    def getUsers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.getUsers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/getUsers"})
        }
      """
    )
  
    /**
     * GET that pairs with setKeepConnexion.
     */
    def checkKeepConnexionActivated: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.checkKeepConnexionActivated",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/checkKeepConnexionActivated"})
        }
      """
    )
  
    /**
     * PUT counterpart of checkKeepConnexionActivated.
     */
    def setKeepConnexion: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.setKeepConnexion",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/setKeepConnexion"})
        }
      """
    )
  
    /**
     * POST with no argument; for a lookup by id, getUserByID sends a GET with the id in the path
     * instead.
     */
    def getUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.getUser",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/getUser"})
        }
      """
    )
  
    /**
     * GET with one segment keyed "userID".
     */
    def getUserByID: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.getUserByID",
      """
        function(userID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/getUserByID/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("userID", userID0))})
        }
      """
    )
  
    /**
     * Fixed GET with no argument.
     */
    def getUserTypes: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.getUserTypes",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/getUserTypes"})
        }
      """
    )
  
    /**
     * Fixed POST with no argument.
     */
    def editUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSUsers.editUser",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/users/editUser"})
        }
      """
    )
  
  }

}
