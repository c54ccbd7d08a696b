/*
 * Emits JavaScript reverse routes for invoice list, lock and validation actions. Each script calls
 * _wA with a URL made of the by-name _prefix, the _defaultPrefix separator and a path under
 * ws/invoice, ws/invoices or ws/documentToExport. Values pass through their PathBindable's unbind
 * script and encodeURIComponent. lockDocument is the one route that chooses its URL in the
 * browser, by comparing its argument with JavascriptLiteral renderings of two Scala strings. The
 * two list routes emit their paging segments in a different order from their arguments.
 */
import play.api.mvc.{ JavascriptLiteral, PathBindable }
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSInvoices
  class ReverseWSInvoices(_prefix: => String) {

    /**
     * Adds a slash between prefix and path only when the prefix does not end with one.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Uses PUT for a fetch-named action, with one encoded "id" segment giving ws/invoice/<id>.
     */
    def getDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.getDocument",
      """
        function(id0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * Branches in the browser: JavascriptLiteral turns the Scala strings "LOCK" and "UNLOCK" into
     * JavaScript string literals, which are compared with action0 using ==. "LOCK" gives a PUT to
     * ws/invoices/lock and "UNLOCK" a PUT to ws/invoices/unlock. Any other value matches neither
     * if, so the function returns undefined. The action itself is not part of either URL.
     */
    def lockDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.lockDocument",
      """
        function(action0) {
        
          if (action0 == """ + implicitly[JavascriptLiteral[String]].to("LOCK") + """) {
            return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoices/lock"})
          }
        
          if (action0 == """ + implicitly[JavascriptLiteral[String]].to("UNLOCK") + """) {
            return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoices/unlock"})
          }
        
        }
      """
    )
  
    /**
     * Arguments come as limit, page, buyer, documentType, but the URL places page before limit. A
     * call with (20, 3, b, t) yields ws/documentToExport/3/20/b/t. Both paging values use the Int
     * binder, and the remaining two use the String binder.
     */
    def listFiltredDocumentsToExport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.listFiltredDocumentsToExport",
      """
        function(limit0,page1,buyer2,documentType3) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/documentToExport/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("page", page1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("limit", limit0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType3))})
        }
      """
    )
  
    /**
     * Same buyer and documentType segments as the export list, after the fixed word count. Keeping
     * the filters identical across both calls makes the count describe the listed rows.
     */
    def countFiltredDocumentsToExport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.countFiltredDocumentsToExport",
      """
        function(buyer0,documentType1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/documentToExport/count/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType1))})
        }
      """
    )
  
    /**
     * Seven String segments. As with the export list, page is emitted before limit, so (50, 2, b,
     * t, s, src, task) yields ws/invoices/2/50/b/t/s/src/task. Each value is encoded on its own.
     */
    def listFiltredDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.listFiltredDocuments",
      """
        function(limit0,page1,buyer2,documentType3,state4,source5,taskID6) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoices/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("limit", limit0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("state", state4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("source", source5)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("taskID", taskID6))})
        }
      """
    )
  
    /**
     * POST with six String segments in the order thirdPart, index, area, searchZone, typeZone,
     * pTemplateID under ws/invoice/template.
     */
    def validateZone: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.validateZone",
      """
        function(thirdPart0,index1,area2,searchZone3,typeZone4,pTemplateID5) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/template/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("thirdPart", thirdPart0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("index", index1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("area", area2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("searchZone", searchZone3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("typeZone", typeZone4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pTemplateID", pTemplateID5))})
        }
      """
    )
  
    /**
     * POST to ws/invoice/<id>/valide, with the action word after the id.
     */
    def valide: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.valide",
      """
        function(id0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/invoice/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/valide"})
        }
      """
    )
  
  }

}
