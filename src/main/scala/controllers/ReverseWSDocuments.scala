/*
 * Builds Play Calls for document operations spread over the ws/doc, ws/invoice, ws/invoices and
 * ws/general roots. Each URL is the prefix, the separator from _defaultPrefix and a path.
 * Arguments are spliced into that path as percent-encoded segments, sometimes between fixed parts
 * as in ws/invoice/{id}/file. Many read-style names use PUT or POST, and ws/doc/error alone serves
 * four methods, so keep both the verb and the path when editing.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

package controllers {

  class ReverseWSDocuments(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    def split(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/split")
    }
  
    /**
     * ws/doc/error takes POST here, PUT in reinterpretErrorDocuments, DELETE in
     * deleteErrorDocuments and GET in getDocumentInError. The verb is the only difference between
     * them.
     */
    def downloadErrorDocuments(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/doc/error")
    }
  
    /**
     * This search sits under the singular ws/invoice root with a hyphenated segment.
     */
    def searchTextInDocument(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/invoice/search-text")
    }
  
    def rotateDocumentPage(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/rotateDocumentPage")
    }
  
    def reinterpretErrorDocuments(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/error")
    }
  
    def getDocumentExportNotSend(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/getDocumentExportNotSend")
    }
  
    def folderExportDocuments(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/exportFolder")
    }
  
    /**
     * The id sits between fixed segments: id "d7" with prefix "/" gives "/ws/invoice/d7/file".
     */
    def getSourceFile(id:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/invoice/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/file")
    }
  
    def validateOneClicDocuments(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/invoice/oneclicvalidation")
    }
  
    /**
     * Five segments in order buyer, documentType, state, text, source under the plural ws/invoices
     * root. Free text with spaces or slashes is percent-encoded, so it stays within the text
     * segment.
     */
    def searchTextOnAllDocument(buyer:String, documentType:String, state:String, text:String, source:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/invoices/searchOnAllDocument/" + dynamicString(implicitly[PathBindable[String]].unbind("buyer", buyer)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("documentType", documentType)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("state", state)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("text", text)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("source", source)))
    }
  
    /**
     * Despite its name, this route is a GET on ws/invoice/{id}/delete.
     */
    def deleteInvoice(id:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/invoice/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/delete")
    }
  
    /**
     * Yields ws/invoice/{id}/gettextfromarea/{page}/{area}. The area is passed as one String, so
     * it occupies a single encoded segment.
     */
    def getTextOfAreaFromDocument(id:String, page:String, area:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/invoice/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/gettextfromarea/" + dynamicString(implicitly[PathBindable[String]].unbind("page", page)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("area", area)))
    }
  
    def sendDocumentInPriority(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/doc/sendFilesInPriority")
    }
  
    def deleteErrorDocuments(): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/doc/error")
    }
  
    def reinterpretDocument(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/invoices/reinterpretDocument")
    }
  
    def reinterpretOneDocument(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/invoices/reinterpretOneDocument")
    }
  
    /**
     * Although in this class, getLimitPosition and getDocIndexType use the ws/general root.
     */
    def getLimitPosition(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getLimitPosition")
    }
  
    def checkAccountingExport(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/checkAccountingExport")
    }
  
    def getDocIndexType(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/general/getDocIndexType")
    }
  
    /**
     * getDuplicatedDocuments and getDocumentExportNotSend are fetches sent as PUT.
     */
    def getDuplicatedDocuments(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/getDuplicatedDocuments")
    }
  
    def getDocumentInError(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/doc/error")
    }
  
    def merge(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/merge")
    }
  
    /**
     * page is an Int that PathBindable[Int] renders in decimal, so ("d7", 3) gives
     * "/ws/doc/regenerateOCRPage/d7/3". getPngOfDocument takes its page as a String instead.
     */
    def regenerateOCRPage(id:String, page:Int): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/doc/regenerateOCRPage/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/" + dynamicString(implicitly[PathBindable[Int]].unbind("page", page)))
    }
  
    /**
     * Produces ws/invoice/{id}/image/png/{page}.
     */
    def getPngOfDocument(id:String, page:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/invoice/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/image/png/" + dynamicString(implicitly[PathBindable[String]].unbind("page", page)))
    }
  
  }

}
