/*
 * Builds Play Calls for the document-management endpoints under ws/dms. Each URL is the prefix,
 * the separator from _defaultPrefix and a fixed path, with at most one argument appended as a
 * percent-encoded segment. Several paths are shared by more than one method and told apart only by
 * HTTP method, so the verb in each Call matters as much as the path.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

package controllers {

  class ReverseWSDMS(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    /**
     * POST to ws/dms/folder, while getDMSItems sends GET to ws/dms/folder/{pFolder}. A folder name
     * containing "/" is encoded as "%2F" and stays one segment.
     */
    def createDMSFolder(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/folder")
    }
  
    def getDMSUsers(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/getDMSUsers")
    }
  
    /**
     * ws/dms/comments is used three ways: GET with an id segment here, POST in saveComment, and
     * DELETE in deleteComment without an id.
     */
    def getComments(id:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/comments/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def saveComment(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/comments")
    }
  
    def buildNewDMSMapping(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/buildNewDMSMapping")
    }
  
    def saveDMSConfig(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/saveDMSConfig")
    }
  
    def getDMSMetadatas(id:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/getDMSMetadatas/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def saveType(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/saveType")
    }
  
    def getDMSConfig(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/getDMSConfig")
    }
  
    def getDocuments(idBuyer:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/getDocuments/" + dynamicString(implicitly[PathBindable[String]].unbind("idBuyer", idBuyer)))
    }
  
    def deleteComment(): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/dms/comments")
    }
  
    /**
     * The path is createOBTypeFromDMS, shorter than the method name.
     */
    def createOBTypeFromDMSTypes(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/createOBTypeFromDMS")
    }
  
    /**
     * The path is ws/dms/workflows, not the method name.
     */
    def getDMSWorkflow(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/workflows")
    }
  
    def sendManually(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/sendManually")
    }
  
    def checkConnexion(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/checkConnexion")
    }
  
    /**
     * The path is ws/dms/validateTask.
     */
    def validateDMSTask(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/dms/validateTask")
    }
  
    def getDMSItems(pFolder:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/folder/" + dynamicString(implicitly[PathBindable[String]].unbind("pFolder", pFolder)))
    }
  
    def getDMSTypes(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/dms/getDMSTypes")
    }
  
  }

}
