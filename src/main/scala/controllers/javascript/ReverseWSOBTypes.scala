/*
 * Emits JavaScript reverse routes for saving and deleting type definitions (third-part, ledger and
 * document types) and for choosing a default document type. Each script calls _wA with a fixed
 * method and a URL joined from the by-name _prefix, the _defaultPrefix separator and a path. Saves
 * POST to a bare collection path, while deletes add one id segment bound with the
 * models.request.OBObjectID binder and encoded.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSOBTypes
  class ReverseWSOBTypes(_prefix: => String) {

    /**
     * Adds the joining slash only when the prefix does not already end with one.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * POST to the bare ws/thirdPartType path; deleteThirdPartType adds an id segment to the same
     * base.
     */
    def saveThirdPartType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.saveThirdPartType",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPartType"})
        }
      """
    )
  
    /**
     * Fixed GET to ws/obType, singular.
     */
    def getOBTypes: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.getOBTypes",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/obType"})
        }
      """
    )
  
    /**
     * DELETE ws/thirdPartType/<id>, with the id bound through the OBObjectID binder.
     */
    def deleteThirdPartType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.deleteThirdPartType",
      """
        function(thirdPartType0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPartType/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("thirdPartType", thirdPartType0))})
        }
      """
    )
  
    /**
     * POST to the bare ws/ledgerType path.
     */
    def saveLedgerType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.saveLedgerType",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/ledgerType"})
        }
      """
    )
  
    /**
     * PUT ws/documentType/default/<documentType>. Here the key is bound with the String binder,
     * while deleteDocumentType binds the same key name with the OBObjectID binder.
     */
    def changeDefaultDocType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.changeDefaultDocType",
      """
        function(documentType0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/documentType/default/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType0))})
        }
      """
    )
  
    /**
     * POST to the bare ws/documentType path.
     */
    def saveDocumentType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.saveDocumentType",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/documentType"})
        }
      """
    )
  
    /**
     * DELETE ws/documentType/<id>, bound with the OBObjectID binder.
     */
    def deleteDocumentType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.deleteDocumentType",
      """
        function(documentType0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/documentType/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("documentType", documentType0))})
        }
      """
    )
  
    /**
     * DELETE ws/ledgerType/<id>, bound with the OBObjectID binder.
     */
    def deleteLedgerType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSOBTypes.deleteLedgerType",
      """
        function(ledgerType0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/ledgerType/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("ledgerType", ledgerType0))})
        }
      """
    )
  
  }

}
