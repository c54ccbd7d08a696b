/*
 * Generates, for every action of the accounts web service, the source text of a small browser-side
 * JavaScript function that returns the result of _wA for an HTTP method and a URL under
 * ws/accounts. Each route method glues the by-name _prefix, the separator from _defaultPrefix and
 * a fixed path into one JavaScript string literal. Because these are defs, the prefix is re-read
 * on every access and frozen into the emitted text. Path arguments are passed in the browser
 * through the script each PathBindable returns from javascriptUnbind, then through
 * encodeURIComponent. The JavaScriptReverseRoute values hold no state; the router that collects
 * them publishes each function under its dotted name.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSAccounts
  class ReverseWSAccounts(_prefix: => String) {

    /**
     * Adds a slash only when the prefix lacks a trailing one, so the prefix and the route path are
     * not run together. A prefix of "/" gives "" and a URL of "/ws/accounts/getBundles". A prefix
     * of "/app" gives "/" and "/app/ws/accounts/getBundles". Since _prefix is a by-name parameter,
     * it is evaluated here and evaluated again inside each route string, so both reads see its
     * current value.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Emits a GET with one variable segment. In the browser, buyerId0 is handed to the String
     * binder's unbind script under the key "buyerId", and the result goes through
     * encodeURIComponent, so a value like "a/b" becomes "a%2Fb" and stays a single path segment.
     */
    def getAllFinancialPeriodFromBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAllFinancialPeriodFromBuyer",
      """
        function(buyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getAllFinancialPeriodFromBuyer/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * PUT to a fixed URL. The generated function declares no parameters, so nothing the caller
     * passes can change the path.
     */
    def changeImportTemplateDefault: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.changeImportTemplateDefault",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/changeImportTemplateDefault"})
        }
      """
    )
  
    /**
     * Three variable segments in argument order, giving
     * ws/accounts/getAccount/<buyerId>/<accountNumber>/<genericAccountNumber>. Each is encoded on
     * its own, so a slash inside one value cannot shift the others. Swapping arguments at the call
     * site silently swaps segments, since only position links them.
     */
    def getAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccount",
      """
        function(buyerId0,accountNumber1,genericAccountNumber2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getAccount/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("accountNumber", accountNumber1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("genericAccountNumber", genericAccountNumber2))})
        }
      """
    )
  
    /**
     * The URL segment is the singular getDefaultImportTemplate rather than the method's plural
     * name, so searches for the server route must use that spelling.
     */
    def getDefaultImportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getDefaultImportTemplates",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getDefaultImportTemplate"})
        }
      """
    )
  
    /**
     * POST to a fixed path. exportBundleSuccess and exportBundleFailed further down target sibling
     * paths with the same fixed shape.
     */
    def exportBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.exportBundle",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/exportBundle"})
        }
      """
    )
  
    /**
     * Same one-segment shape as getAllFinancialPeriodFromBuyer: the value is keyed "buyerId" and
     * bound with the String binder.
     */
    def getAllLedgerFromBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAllLedgerFromBuyer",
      """
        function(buyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getAllLedgerFromBuyer/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * Fixed POST URL. Extra arguments a caller passes to the generated function are ignored,
     * because its parameter list is empty.
     */
    def editLedger: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editLedger",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/editLedger"})
        }
      """
    )
  
    /**
     * Unlike the other buyer routes in this class, this one resolves
     * PathBindable[models.request.OBObjectID]. The JavaScript spliced in for the value therefore
     * comes from that type's binder, and the class compiles only while such an implicit is in
     * scope.
     */
    def getNbUnexportedEntriesFromBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getNbUnexportedEntriesFromBuyer",
      """
        function(buyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getNbUnexportedEntriesFromBuyer/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * Emits POST rather than GET on a fixed path. Changing the method string here changes what the
     * browser sends.
     */
    def getCurrentBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getCurrentBundle",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getCurrentBundle"})
        }
      """
    )
  
    /**
     * Fixed POST to exportBundleSuccess, the success counterpart of exportBundleFailed.
     */
    def exportBundleSuccess: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.exportBundleSuccess",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/exportBundleSuccess"})
        }
      """
    )
  
    /**
     * DELETE with one segment keyed "id". deleteAccounts below instead takes a buyer under the key
     * "pBuyerId".
     */
    def deleteAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteAccount",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/deleteAccount/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * GET on a fixed path. Its write counterpart, editAccountingConfiguration, POSTs to a
     * different path.
     */
    def getAccountingConfiguration: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccountingConfiguration",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getAccountingConfiguration"})
        }
      """
    )
  
    /**
     * Fixed POST. editLedger and editFinancialPeriod share this argument-free shape.
     */
    def editAccounts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editAccounts",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/editAccounts"})
        }
      """
    )
  
    /**
     * Six encoded segments in the order buyerId, textToSearch, nbMax, searchMode, type, page. All
     * six use the String binder, including nbMax and page, so numbers reach the unbind script
     * exactly as the caller passed them. The shape is
     * ws/accounts/getAccountAutocomplete/<buyerId>/<text>/<nbMax>/<mode>/<type>/<page>.
     */
    def getAccountAutocomplete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccountAutocomplete",
      """
        function(buyerId0,textToSearch1,nbMax2,searchMode3,type4,page5) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getAccountAutocomplete/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("textToSearch", textToSearch1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("nbMax", nbMax2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("searchMode", searchMode3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("type", type4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page5))})
        }
      """
    )
  
    /**
     * Fixed POST for financial periods; the periods are read per buyer through
     * getAllFinancialPeriodFromBuyer above.
     */
    def editFinancialPeriod: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editFinancialPeriod",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/editFinancialPeriod"})
        }
      """
    )
  
    /**
     * DELETE keyed "pBuyerId", one segment. Compare deleteAccount, which takes a single "id".
     */
    def deleteAccounts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteAccounts",
      """
        function(pBuyerId0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/deleteAccounts/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerId", pBuyerId0))})
        }
      """
    )
  
    /**
     * The path segment is analyzeFEC, not the method name, so the server route is found under that
     * shorter name.
     */
    def analyzeFECFile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.analyzeFECFile",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/analyzeFEC"})
        }
      """
    )
  
    /**
     * POST to labelFromFormat; the path drops the get prefix of the method name.
     */
    def getLabelFromFormat: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getLabelFromFormat",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/labelFromFormat"})
        }
      """
    )
  
    /**
     * Fixed GET with no variable segment.
     */
    def getAccountAdditionalInformationID: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccountAdditionalInformationID",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getAccountAdditionalInformationID"})
        }
      """
    )
  
    /**
     * Issues PUT, not DELETE, on a fixed URL despite the method name, so the HTTP method alone
     * does not show that entries are removed.
     */
    def deleteAccountEntries: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteAccountEntries",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/deleteAccountEntries"})
        }
      """
    )
  
    /**
     * Two segments: "id" through the String binder, then "deleteDocumentBean" through the Boolean
     * binder. The text of the second segment is whatever the Boolean binder's unbind script yields
     * before encoding.
     */
    def deleteBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteBundle",
      """
        function(id0,deleteDocumentBean1) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/deleteBundle/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("deleteDocumentBean", deleteDocumentBean1))})
        }
      """
    )
  
    /**
     * Argument-free variant of getNbUnexportedEntriesFromBuyer, on its own fixed path.
     */
    def getNbUnexportedEntries: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getNbUnexportedEntries",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getNbUnexportedEntries"})
        }
      """
    )
  
    /**
     * Fixed POST with no variable segment.
     */
    def generateAccountEntry: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.generateAccountEntry",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/generateAccountEntry"})
        }
      """
    )
  
    /**
     * DELETE with one "id" segment; deleteImportTemplate has the same shape under its own path.
     */
    def deleteExportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteExportTemplate",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/deleteExportTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * One segment keyed "type". getExportTemplates uses the key "pType" for the same position, so
     * the two keys differ.
     */
    def getImportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getImportTemplates",
      """
        function(type0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getImportTemplates/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("type", type0))})
        }
      """
    )
  
    /**
     * Failure counterpart of exportBundleSuccess; a fixed POST.
     */
    def exportBundleFailed: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.exportBundleFailed",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/exportBundleFailed"})
        }
      """
    )
  
    /**
     * GET with one "id" segment; getExportTemplateById mirrors it.
     */
    def getImportTemplateById: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getImportTemplateById",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getImportTemplateById/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * Fixed GET with no arguments.
     */
    def getVariablesToBind: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getVariablesToBind",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getVariablesToBind"})
        }
      """
    )
  
    /**
     * Plural editImportTemplates path, whereas the export side uses the singular
     * editExportTemplate.
     */
    def editImportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editImportTemplates",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/editImportTemplates"})
        }
      """
    )
  
    /**
     * GET keyed "pBuyerId". Note the URL spells Collectives with a trailing s.
     */
    def getCollectivesAccounts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getCollectivesAccounts",
      """
        function(pBuyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getCollectivesAccounts/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerId", pBuyerId0))})
        }
      """
    )
  
    /**
     * Fixed POST for export templates.
     */
    def editExportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editExportTemplate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/editExportTemplate"})
        }
      """
    )
  
    /**
     * GET with one "id" segment.
     */
    def getExportTemplateById: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getExportTemplateById",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getExportTemplateById/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * Fixed POST that pairs with the GET of getAccountingConfiguration.
     */
    def editAccountingConfiguration: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editAccountingConfiguration",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/editAccountingConfiguration"})
        }
      """
    )
  
    /**
     * DELETE with one "id" segment.
     */
    def deleteImportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteImportTemplate",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/deleteImportTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * Three String segments in the order pBuyerId, limit, page, producing
     * ws/accounts/getAccounts/<buyer>/<limit>/<page>. Paging values go through the String binder,
     * not an Int one.
     */
    def getAccounts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccounts",
      """
        function(pBuyerId0,limit1,page2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getAccounts/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerId", pBuyerId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("limit", limit1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page2))})
        }
      """
    )
  
    /**
     * Fixed POST with no arguments.
     */
    def autoApplyAnalyticalBreakDown: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.autoApplyAnalyticalBreakDown",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/autoApplyAnalyticalBreakDown"})
        }
      """
    )
  
    /**
     * PUT keyed "pBuyerID" with a capital D, unlike the "pBuyerId" key used by
     * getCollectivesAccounts and deleteAccounts.
     */
    def refreshCollectiveAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.refreshCollectiveAccount",
      """
        function(pBuyerID0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/refreshCollectiveAccount/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerID", pBuyerID0))})
        }
      """
    )
  
    /**
     * One segment keyed "pType".
     */
    def getExportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getExportTemplates",
      """
        function(pType0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getExportTemplates/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pType", pType0))})
        }
      """
    )
  
    /**
     * Fixed PUT, the export counterpart of changeImportTemplateDefault.
     */
    def changeExportTemplateDefault: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.changeExportTemplateDefault",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/changeExportTemplateDefault"})
        }
      """
    )
  
    /**
     * Issues POST on a fixed path even though it reads bundles.
     */
    def getBundles: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getBundles",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getBundles"})
        }
      """
    )
  
    /**
     * Fixed GET whose path is singular, matching the method name, unlike
     * getDefaultImportTemplates.
     */
    def getDefaultExportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getDefaultExportTemplate",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/accounts/getDefaultExportTemplate"})
        }
      """
    )
  
  }

}
