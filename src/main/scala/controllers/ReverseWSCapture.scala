/*
 * Builds Play Call values for server-administration endpoints; each URL is the prefix, the
 * separator from _defaultPrefix and a fixed path. Although they sit in one class, the paths are
 * split between two roots, ws/general and ws/capture, so check the root for each method. Only
 * forceResetProgression and getProgressionState take an argument, appended as one percent-encoded
 * segment. The rest are fixed URLs that differ only by HTTP method and path.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

package controllers {

  class ReverseWSCapture(_prefix: => String) {
    /**
     * Chooses "" when the prefix already ends in "/" and "/" otherwise, so "/api" and "/api/" both
     * lead to "/api/ws/...".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    def getOutputMethod(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getOutputMethod")
    }
  
    /**
     * Paths spell DB in upper case (exportDBStatus, exportDB), and Play route matching is
     * case-sensitive.
     */
    def getExportDbStatus(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/capture/exportDBStatus")
    }
  
    def canValidate(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/canValidate")
    }
  
    def setStandardOutput(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/general/setStandardOutput")
    }
  
    def getStandardOutput(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getStandardOutput")
    }
  
    def getForbiddenCharProcess(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getForbiddenCharProcess")
    }
  
    /**
     * The path spells getLicencesInfos, unlike the method name.
     */
    def getLicenceInfos(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getLicencesInfos")
    }
  
    /**
     * Maps to ws/capture/getServerInformation, a different name from the method.
     */
    def getInfoServer(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/capture/getServerInformation")
    }
  
    def setForbiddenCharProcess(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/general/setForbiddenCharProcess")
    }
  
    /**
     * editAppInformation and getAppInformation share the path ws/general/appInformation. Only PUT
     * versus GET tells the routes apart, so changing either verb could make the call match the
     * other route.
     */
    def editAppInformation(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/general/appInformation")
    }
  
    def getAppInformation(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/appInformation")
    }
  
    def getObjectID(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/capture/getObjectID")
    }
  
    /**
     * Both progression methods put pIndicator as the last segment: one under PUT
     * forceResetProgression, the other under GET getProgressionState.
     */
    def forceResetProgression(pIndicator:String): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/capture/forceResetProgression/" + dynamicString(implicitly[PathBindable[String]].unbind("pIndicator", pIndicator)))
    }
  
    def getProgressionState(pIndicator:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/capture/getProgressionState/" + dynamicString(implicitly[PathBindable[String]].unbind("pIndicator", pIndicator)))
    }
  
    def exportDb(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/capture/exportDB")
    }
  
    def getApplicationMode(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getApplicationMode")
    }
  
    def getMachineID(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getMachineID")
    }
  
    def editLicence(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/general/editLicence")
    }
  
    def getSessions(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/capture/getSessions")
    }
  
    /**
     * Unregistering is a DELETE with no path argument.
     */
    def unRegisterClient(): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/general/unRegisterClient")
    }
  
    def removeSession(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/capture/removeSession")
    }
  
  }

}
