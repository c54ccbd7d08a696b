/*
 * Builds Play Call values (HTTP method plus URL) for the accounting web-service endpoints under
 * ws/accounts, so callers get a URL from a method instead of writing the path by hand. Every
 * method joins three parts: the prefix, the separator from _defaultPrefix, and a fixed path. Each
 * argument is then appended as its own path segment, in the order the route defines. Arguments go
 * through their PathBindable's unbind and then dynamicString, which percent-encodes them for use
 * inside one path segment. Building a Call sends nothing; it is only a value that can be used for
 * links, redirects or clients.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

import models.request._

package controllers {

  /**
   * The prefix is passed by name, so it is evaluated again on every method call, twice per call:
   * once for the URL and once inside _defaultPrefix. A prefix that changes at runtime is therefore
   * picked up without rebuilding this object.
   */
  class ReverseWSAccounts(_prefix: => String) {
    /**
     * Returns the separator between the prefix and the route path. Prefix "/" gives "" and URLs
     * like "/ws/accounts/getBundles". Prefix "/app" gives "/" and "/app/ws/accounts/getBundles".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    /**
     * Segments follow parameter order pBuyerId, limit, page. With "b1", "20", "2" and prefix "/"
     * the URL is "/ws/accounts/getAccounts/b1/20/2". Since limit and page are Strings, nothing
     * here checks that they are numeric.
     */
    def getAccounts(pBuyerId:String, limit:String, page:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getAccounts/" + dynamicString(implicitly[PathBindable[String]].unbind("pBuyerId", pBuyerId)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("limit", limit)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("page", page)))
    }
  
    def editFinancialPeriod(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/editFinancialPeriod")
    }
  
    def changeImportTemplateDefault(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/accounts/changeImportTemplateDefault")
    }
  
    def refreshCollectiveAccount(pBuyerID:String): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/accounts/refreshCollectiveAccount/" + dynamicString(implicitly[PathBindable[String]].unbind("pBuyerID", pBuyerID)))
    }
  
    /**
     * Each of the three values is encoded separately, so a "/" inside an account number becomes
     * "%2F" and cannot add an extra segment.
     */
    def getAccount(buyerId:String, accountNumber:String, genericAccountNumber:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getAccount/" + dynamicString(implicitly[PathBindable[String]].unbind("buyerId", buyerId)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("accountNumber", accountNumber)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("genericAccountNumber", genericAccountNumber)))
    }
  
    /**
     * The method name is plural, but the path ends in getDefaultImportTemplate without an s.
     * Search the routes by path, not by method name.
     */
    def getDefaultImportTemplates(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getDefaultImportTemplate")
    }
  
    def exportBundle(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/exportBundle")
    }
  
    def getAllLedgerFromBuyer(buyerId:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getAllLedgerFromBuyer/" + dynamicString(implicitly[PathBindable[String]].unbind("buyerId", buyerId)))
    }
  
    def editLedger(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/editLedger")
    }
  
    /**
     * The OBObjectID argument is turned into text by whatever PathBindable[OBObjectID] is in
     * implicit scope at compile time; without one this file does not compile.
     */
    def getNbUnexportedEntriesFromBuyer(buyerId:OBObjectID): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getNbUnexportedEntriesFromBuyer/" + dynamicString(implicitly[PathBindable[OBObjectID]].unbind("buyerId", buyerId)))
    }
  
    /**
     * This method and getBundles have read-style names but are mapped to POST. A client must send
     * them as POST for the route to match.
     */
    def getCurrentBundle(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/getCurrentBundle")
    }
  
    def exportBundleSuccess(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/exportBundleSuccess")
    }
  
    def deleteAccount(id:String): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/accounts/deleteAccount/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def deleteAccounts(pBuyerId:String): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/accounts/deleteAccounts/" + dynamicString(implicitly[PathBindable[String]].unbind("pBuyerId", pBuyerId)))
    }
  
    def getAccountingConfiguration(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getAccountingConfiguration")
    }
  
    def editAccounts(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/editAccounts")
    }
  
    // The route parameter is named "type"
    def getAccountAutocomplete(buyerId:String, textToSearch:String, nbMax:String, searchMode:String, _pf_escape_type:String, page:String): Call = {
      // Six segments in this order: buyerId, textToSearch, nbMax, searchMode, type, page. With
      // ("b1", "cash", "10", "start", "ledger", "1") and prefix "/" the URL is
      // "/ws/accounts/getAccountAutocomplete/b1/cash/10/start/ledger/1". A space in textToSearch
      // is encoded as "%20".
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getAccountAutocomplete/" + dynamicString(implicitly[PathBindable[String]].unbind("buyerId", buyerId)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("textToSearch", textToSearch)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("nbMax", nbMax)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("searchMode", searchMode)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("type", _pf_escape_type)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("page", page)))
    }
  
    /**
     * The path segment is labelFromFormat, not the method name.
     */
    def getLabelFromFormat(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/labelFromFormat")
    }
  
    def editExportTemplate(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/editExportTemplate")
    }
  
    def changeExportTemplateDefault(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/accounts/changeExportTemplateDefault")
    }
  
    def getExportTemplateById(id:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getExportTemplateById/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    // The route parameter is named "type"
    def getImportTemplates(_pf_escape_type:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getImportTemplates/" + dynamicString(implicitly[PathBindable[String]].unbind("type", _pf_escape_type)))
    }
  
    def editImportTemplates(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/editImportTemplates")
    }
  
    /**
     * Deleting entries is sent as PUT with no path argument, unlike the other delete methods here,
     * which use DELETE.
     */
    def deleteAccountEntries(): Call = {
      Call("PUT", _prefix + _defaultPrefix + "ws/accounts/deleteAccountEntries")
    }
  
    def deleteImportTemplate(id:String): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/accounts/deleteImportTemplate/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def deleteExportTemplate(id:String): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/accounts/deleteExportTemplate/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def getAccountAdditionalInformationID(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getAccountAdditionalInformationID")
    }
  
    def getBundles(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/getBundles")
    }
  
    def getDefaultExportTemplate(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getDefaultExportTemplate")
    }
  
    /**
     * Maps to ws/accounts/analyzeFEC, a shorter name than the method.
     */
    def analyzeFECFile(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/analyzeFEC")
    }
  
    def exportBundleFailed(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/exportBundleFailed")
    }
  
    def editAccountingConfiguration(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/editAccountingConfiguration")
    }
  
    def getAllFinancialPeriodFromBuyer(buyerId:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getAllFinancialPeriodFromBuyer/" + dynamicString(implicitly[PathBindable[String]].unbind("buyerId", buyerId)))
    }
  
    def getVariablesToBind(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getVariablesToBind")
    }
  
    def getCollectivesAccounts(pBuyerId:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getCollectivesAccounts/" + dynamicString(implicitly[PathBindable[String]].unbind("pBuyerId", pBuyerId)))
    }
  
    def autoApplyAnalyticalBreakDown(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/autoApplyAnalyticalBreakDown")
    }
  
    /**
     * PathBindable[Boolean] renders the flag as "true" or "false". With id "x9", true and prefix
     * "/" the URL is "/ws/accounts/deleteBundle/x9/true".
     */
    def deleteBundle(id:String, deleteDocumentBean:Boolean): Call = {
      Call("DELETE", _prefix + _defaultPrefix + "ws/accounts/deleteBundle/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/" + dynamicString(implicitly[PathBindable[Boolean]].unbind("deleteDocumentBean", deleteDocumentBean)))
    }
  
    /**
     * Unlike getImportTemplates, the bound name here is pType, so no renaming is involved. Both
     * put the template type as the last segment.
     */
    def getExportTemplates(pType:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getExportTemplates/" + dynamicString(implicitly[PathBindable[String]].unbind("pType", pType)))
    }
  
    def getNbUnexportedEntries(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getNbUnexportedEntries")
    }
  
    def generateAccountEntry(): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/accounts/generateAccountEntry")
    }
  
    def getImportTemplateById(id:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/accounts/getImportTemplateById/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
  }

}
