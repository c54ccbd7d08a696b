/*
 * Builds Play Calls for user, group and login endpoints under ws/users. Most are fixed URLs made
 * of the prefix, the separator from _defaultPrefix and the path. Only deleteGroup, deleteUser and
 * getUserByID append an id, as one percent-encoded segment.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

package controllers {

  class ReverseWSUsers(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    def editGroup(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/users/editGroup")
    }
  
    def editUser(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/users/editUser")
    }
  
    def deleteGroup(id:String): Call = {
      // The id is the last segment, sent with DELETE; for example, deleteUser with "u3" gives
      // "/ws/users/deleteUser/u3" under prefix "/".
      Call("DELETE", _prefix + _defaultPrefix + "ws/users/deleteGroup/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def getGroups(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/users/getGroups")
    }
  
    def setKeepConnexion(): Call = {
      // setKeepConnexion and setAuthentification use PUT. Their check counterparts are GETs on
      // separate paths.
      Call("PUT", _prefix + _defaultPrefix + "ws/users/setKeepConnexion")
    }
  
    def getUser(): Call = {
      // getUser is a POST with no path arguments, while getUserByID is a GET carrying the id in
      // the URL; they are separate routes.
      Call("POST", _prefix + _defaultPrefix + "ws/users/getUser")
    }
  
    def login(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/users/login")
    }
  
    def checkKeepConnexionActivated(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/users/checkKeepConnexionActivated")
    }
  
    def setAuthentification(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/users/setAuthentification")
    }
  
    def getUserTypes(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/users/getUserTypes")
    }
  
    def deleteUser(id:String): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/users/deleteUser/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def getUserByID(userID:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/users/getUserByID/" + dynamicString(implicitly[PathBindable[String]].unbind("userID", userID)))
    }
  
    def checkAuthentificationActivated(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/users/checkAuthentificationActivated")
    }
  
    def getUsers(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/users/getUsers")
    }
  
    def getPages(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/users/getPages")
    }
  
  }

}
