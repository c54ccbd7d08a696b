/*
 * Builds Play Calls for invoice endpoints: template-zone validation, filtered document listings
 * and counts, lock and unlock, and fetching and validating one document. Each URL is the prefix,
 * the separator from _defaultPrefix and a path with arguments spliced in as percent-encoded
 * segments. The listing methods place arguments in the URL in a different order from their
 * parameter lists. lockDocument picks one of two fixed routes from its argument rather than
 * encoding it.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.{ dynamicString, ReverseRouteContext }

package controllers {

  class ReverseWSInvoices(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    /**
     * Six segments after ws/invoice/template/, in parameter order: thirdPart, index, area,
     * searchZone, typeZone, pTemplateID.
     */
    def validateZone(thirdPart:String, index:String, area:String, searchZone:String, typeZone:String, pTemplateID:String): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/invoice/template/" + dynamicString(implicitly[PathBindable[String]].unbind("thirdPart", thirdPart)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("index", index)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("area", area)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("searchZone", searchZone)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("typeZone", typeZone)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("pTemplateID", pTemplateID)))
    }
  
    /**
     * The URL puts page before limit, the reverse of the parameter list. Limit "20", page "3",
     * buyer "b1", documentType "inv", state "new", source "mail", taskID "t5" give
     * "/ws/invoices/3/20/b1/inv/new/mail/t5" under prefix "/". Keep this URL order if the
     * parameters are reordered.
     */
    def listFiltredDocuments(limit:String, page:String, buyer:String, documentType:String, state:String, source:String, taskID:String): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/invoices/" + dynamicString(implicitly[PathBindable[String]].unbind("page", page)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("limit", limit)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("buyer", buyer)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("documentType", documentType)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("state", state)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("source", source)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("taskID", taskID)))
    }
  
    def countFiltredDocumentsToExport(buyer:String, documentType:String): Call = {
      // Uses the same buyer and documentType segments as listFiltredDocumentsToExport, under
      // ws/documentToExport/count/.
      Call("GET", _prefix + _defaultPrefix + "ws/documentToExport/count/" + dynamicString(implicitly[PathBindable[String]].unbind("buyer", buyer)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("documentType", documentType)))
    }
  
    def listFiltredDocumentsToExport(limit:Int, page:Int, buyer:String, documentType:String): Call = {
      // Same page-before-limit order, but both are Ints: limit 50, page 2 give
      // ".../ws/documentToExport/2/50/{buyer}/{documentType}".
      Call("GET", _prefix + _defaultPrefix + "ws/documentToExport/" + dynamicString(implicitly[PathBindable[Int]].unbind("page", page)) + "/" + dynamicString(implicitly[PathBindable[Int]].unbind("limit", limit)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("buyer", buyer)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("documentType", documentType)))
    }
  
    // Each action value has its own route; any other value fails the match
    def lockDocument(action:String): Call = {
      // The action string only chooses the path and is not itself put in the URL. Matching is
      // exact and case-sensitive, so "lock" in lower case does not match "LOCK".
      action match {
      
        case "LOCK" =>
          val _rrc = new ReverseRouteContext(Map(("action", "LOCK")))
          Call("PUT", _prefix + _defaultPrefix + "ws/invoices/lock")
      
        case "UNLOCK" =>
          val _rrc = new ReverseRouteContext(Map(("action", "UNLOCK")))
          Call("PUT", _prefix + _defaultPrefix + "ws/invoices/unlock")
      
      }
    
    }
  
    def getDocument(id:String): Call = {
      // Fetching one document is a PUT on ws/invoice/{id}; valide posts to the same path with
      // /valide appended.
      Call("PUT", _prefix + _defaultPrefix + "ws/invoice/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)))
    }
  
    def valide(id:String): Call = {
      Call("POST", _prefix + _defaultPrefix + "ws/invoice/" + dynamicString(implicitly[PathBindable[String]].unbind("id", id)) + "/valide")
    }
  
  }

}
