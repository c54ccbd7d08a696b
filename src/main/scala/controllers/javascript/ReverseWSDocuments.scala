/*
 * Emits JavaScript reverse routes for document actions, over the path families ws/doc, ws/invoice,
 * ws/invoices and ws/general. Each script calls _wA with a fixed method and a URL built from the
 * by-name _prefix, the _defaultPrefix separator and a path. Some paths put fixed words after the
 * variable segments. Arguments go through their PathBindable's unbind script, String for most and
 * Int for one page number, then encodeURIComponent. The ws/doc/error path is shared by four routes
 * that differ only in HTTP method.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSDocuments
  class ReverseWSDocuments(_prefix: => String) {

    /**
     * Adds "/" only when the prefix lacks a trailing slash, so "/x" and "/x/" both yield
     * "/x/ws/doc/merge".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Fixed PUT with no argument.
     */
    def merge: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.merge",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/merge"})
        }
      """
    )
  
    /**
     * GET ws/invoice/<id>/file; the fixed word file follows the encoded id.
     */
    def getSourceFile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getSourceFile",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/file"})
        }
      """
    )
  
    /**
     * PUT under the plural ws/invoices family, unlike split and merge, which sit under ws/doc.
     */
    def reinterpretDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.reinterpretDocument",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoices/reinterpretDocument"})
        }
      """
    )
  
    /**
     * PUT on ws/doc/error. The same path serves getDocumentInError (GET), downloadErrorDocuments
     * (POST) and deleteErrorDocuments (DELETE).
     */
    def reinterpretErrorDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.reinterpretErrorDocuments",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/error"})
        }
      """
    )
  
    /**
     * Issues PUT on a fixed path although the method name reads as a query.
     */
    def getDocumentExportNotSend: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDocumentExportNotSend",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/getDocumentExportNotSend"})
        }
      """
    )
  
    /**
     * Sits under ws/general rather than the document paths.
     */
    def getLimitPosition: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getLimitPosition",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getLimitPosition"})
        }
      """
    )
  
    /**
     * GET on the shared ws/doc/error path.
     */
    def getDocumentInError: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDocumentInError",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/error"})
        }
      """
    )
  
    /**
     * POST to ws/invoice/oneclicvalidation, lowercase in the path.
     */
    def validateOneClicDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.validateOneClicDocuments",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/oneclicvalidation"})
        }
      """
    )
  
    /**
     * Fixed PUT with no argument.
     */
    def checkAccountingExport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.checkAccountingExport",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/checkAccountingExport"})
        }
      """
    )
  
    /**
     * Fixed PUT even though the method name reads as a query.
     */
    def getDuplicatedDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDuplicatedDocuments",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/getDuplicatedDocuments"})
        }
      """
    )
  
    /**
     * Path segment is sendFilesInPriority, not the method name.
     */
    def sendDocumentInPriority: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.sendDocumentInPriority",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/sendFilesInPriority"})
        }
      """
    )
  
    /**
     * POST on the shared ws/doc/error path.
     */
    def downloadErrorDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.downloadErrorDocuments",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/error"})
        }
      """
    )
  
    /**
     * Fixed PUT; the pages to split do not appear in the URL.
     */
    def split: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.split",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/split"})
        }
      """
    )
  
    /**
     * Fixed PUT; the page and angle do not appear in the URL.
     */
    def rotateDocumentPage: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.rotateDocumentPage",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/rotateDocumentPage"})
        }
      """
    )
  
    /**
     * DELETE on the shared ws/doc/error path.
     */
    def deleteErrorDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.deleteErrorDocuments",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/error"})
        }
      """
    )
  
    /**
     * Sits under ws/general like getLimitPosition.
     */
    def getDocIndexType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDocIndexType",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/getDocIndexType"})
        }
      """
    )
  
    /**
     * Sends GET, not DELETE, to ws/invoice/<id>/delete, so the action lives in the path word only.
     */
    def deleteInvoice: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.deleteInvoice",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/delete"})
        }
      """
    )
  
    /**
     * PUT to ws/invoice/search-text with no variable segment.
     */
    def searchTextInDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.searchTextInDocument",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/search-text"})
        }
      """
    )
  
    /**
     * Path segment is exportFolder under ws/doc.
     */
    def folderExportDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.folderExportDocuments",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/exportFolder"})
        }
      """
    )
  
    /**
     * PUT under ws/invoices, the single-document sibling of reinterpretDocument.
     */
    def reinterpretOneDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.reinterpretOneDocument",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoices/reinterpretOneDocument"})
        }
      """
    )
  
    /**
     * Two segments: id through the String binder and page through the Int binder, giving
     * ws/doc/regenerateOCRPage/<id>/<page>.
     */
    def regenerateOCRPage: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.regenerateOCRPage",
      """
        function(id0,page1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/doc/regenerateOCRPage/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("page", page1))})
        }
      """
    )
  
    /**
     * Five String segments in the order buyer, documentType, state, text, source, e.g.
     * ws/invoices/searchOnAllDocument/<buyer>/<type>/<state>/<text>/<source>. Search text
     * containing "/" or "?" is percent-encoded, so it stays within its segment.
     */
    def searchTextOnAllDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.searchTextOnAllDocument",
      """
        function(buyer0,documentType1,state2,text3,source4) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoices/searchOnAllDocument/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("state", state2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("text", text3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("source", source4))})
        }
      """
    )
  
    /**
     * Builds ws/invoice/<id>/gettextfromarea/<page>/<area>. Page and area both use the String
     * binder, so an area written as coordinates passes through as text.
     */
    def getTextOfAreaFromDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getTextOfAreaFromDocument",
      """
        function(id0,page1,area2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/gettextfromarea/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("area", area2))})
        }
      """
    )
  
    /**
     * Builds ws/invoice/<id>/image/png/<page>, with the fixed words image/png between the id and
     * the page.
     */
    def getPngOfDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getPngOfDocument",
      """
        function(id0,page1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/image/png/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page1))})
        }
      """
    )
  
  }

}
