/*
 * Builds Play `Call` values, each an HTTP method plus a URL, for the web-service endpoints under
 * ws/templates and ws/transcod, so callers get these URLs without writing the paths by hand. Each
 * of the three classes takes a by-name prefix that is evaluated again on every call and joined to
 * a fixed path through `_defaultPrefix`. Dynamic segments come from unbinding each argument with
 * the Play `PathBindable` for its type and passing the text to `dynamicString`, which encodes it
 * as a path segment. The classes keep no state besides the prefix, so their methods can be called
 * in any order.
 */
import play.api.mvc.Call

package controllers.ws.template {

  /**
   * Because `_prefix` is by-name, a changed prefix shows up in the next `Call` built. For example,
   * with prefix "/app" `shareBuyerTemplate` yields POST "/app/ws/templates/shareBuyer", and with
   * "/" it yields "/ws/templates/shareBuyer".
   */
  class ReverseWSTemplate(_prefix: => String) {
    def _defaultPrefix: String = {
      // Adds a separator only when the prefix lacks a trailing slash, so the joined URL never has
      // "//". An empty prefix does not end with "/", so it gets "/" and the URLs become rooted
      // paths.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def shareBuyerTemplate(): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "ws/templates/shareBuyer")
    }
  
    /**
     * The id goes through `dynamicString`, so a value such as "a b" appears as "a%20b" and stays a
     * single segment.
     */
    def checkIfBuyerTemplateIsShared(idTemplate:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/checkIfBuyerTemplateIsShared/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idTemplate", idTemplate)))
    }
  
    /**
     * The segments follow the parameter order, giving
     * ".../getTemplateByThirdPart/{idThirdPart}/{pTemplateParentID}".
     */
    def getTemplateByThirdPart(idThirdPart:String, pTemplateParentID:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/getTemplateByThirdPart/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idThirdPart", idThirdPart)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("pTemplateParentID", pTemplateParentID)))
    }
  
    /**
     * Has the same path as `editIndexTemplate`. Only the method differs, POST here and PUT there.
     */
    def createIndexTemplate(): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "ws/templates/index")
    }
  
    def getGenericTemplates(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/getGenericTemplates")
    }
  
    def resetTemplate(): Call = {
      Call("PUT", _prefix + { _defaultPrefix } + "ws/templates/resetTemplate")
    }
  
    def EditTemplateKeywords(): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "ws/templates/editTemplateKeywords")
    }
  
    def editIndexTemplate(): Call = {
      Call("PUT", _prefix + { _defaultPrefix } + "ws/templates/index")
    }
  
    /**
     * `bindableBoolean` writes the flag as "true" or "false". So ("b1", true) gives GET
     * ".../getBuyerTemplates/b1/true".
     */
    def getBuyerTemplates(buyerID:String, withIndexInfos:Boolean): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/getBuyerTemplates/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("buyerID", buyerID)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableBoolean.unbind("withIndexInfos", withIndexInfos)))
    }
  
    /**
     * Uses the "ws/templates/index" path again, with DELETE and two segments added.
     */
    def deleteIndexTemplate(buyerID:String, parentID:String): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "ws/templates/index/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("buyerID", buyerID)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("parentID", parentID)))
    }
  
    def getBuyerTemplate(buyerID:String, parentID:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/getBuyerTemplate/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("buyerID", buyerID)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("parentID", parentID)))
    }
  
    def getTypeIndexModels(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/getTypeIndexModels")
    }
  
    def getTemplateKeywords(idBuyer:String, idTemplate:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/getTemplateKeywords/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idBuyer", idBuyer)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idTemplate", idTemplate)))
    }
  
    /**
     * This is the DELETE counterpart of `shareBuyerTemplate`, but on its own path ("unShareBuyer")
     * rather than the same one.
     */
    def unShareBuyerTemplate(): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "ws/templates/unShareBuyer")
    }
  
    /**
     * Four segments in parameter order, with the Boolean last. For example ("add", "t1", "o1",
     * false) gives ".../updateMessages/add/t1/o1/false".
     */
    def updateMessages(updateType:String, templateID:String, ownerID:String, isLast:Boolean): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "ws/templates/updateMessages/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("updateType", updateType)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("templateID", templateID)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("ownerID", ownerID)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableBoolean.unbind("isLast", isLast)))
    }
  
    def getGenericTemplateFromDocType(pDocType:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/getGenericTemplateFromDocType/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("pDocType", pDocType)))
    }
  
  }

  /**
   * Uses the same prefix-joining rule as `ReverseWSTemplate`, but builds paths under ws/transcod.
   */
  class ReverseWSTranscod(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * `bindableInt` writes page and limit as decimal text, so page 2 with limit 50 ends the URL
     * with ".../2/50". No range is checked here, so negative values are written as they are.
     */
    def getTranscodValues(context:String, idSource:String, parentIDTemplate:String, idExtractor:String, page:Int, limit:Int): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/transcod/getTranscodValues/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("context", context)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idSource", idSource)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("parentIDTemplate", parentIDTemplate)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idExtractor", idExtractor)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableInt.unbind("page", page)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableInt.unbind("limit", limit)))
    }
  
    /**
     * The lookup value is the last segment. A "/" inside it is percent-encoded, so the value stays
     * one segment and the path depth does not change.
     */
    def getOverrideTranscodValue(context:String, idSource:String, parentIDTemplate:String, idExtractor:String, value:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/transcod/getOverrideTranscodValue/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("context", context)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idSource", idSource)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("parentIDTemplate", parentIDTemplate)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idExtractor", idExtractor)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("value", value)))
    }
  
    /**
     * Has the same segment layout as `getTranscodValues` and differs only in the path name.
     */
    def getOverrideTranscodValues(context:String, idSource:String, parentIDTemplate:String, idExtractor:String, page:Int, limit:Int): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/transcod/getOverrideTranscodValues/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("context", context)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idSource", idSource)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("parentIDTemplate", parentIDTemplate)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("idExtractor", idExtractor)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableInt.unbind("page", page)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableInt.unbind("limit", limit)))
    }
  
  }

  /**
   * Builds the third-party template URLs under ws/templates/thirdPart, with the same
   * prefix-joining rule.
   */
  class ReverseWSThirdPartTemplate(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * `javaPathBindable` hands the work to the path binding implemented by `OBObjectID` itself, so
     * that type decides the text of this segment.
     */
    def deleteIndex(templateID:models.request.OBObjectID, extractor:String): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "ws/templates/thirdPart/index/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.javaPathBindable[models.request.OBObjectID].unbind("templateID", templateID)) + "/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("extractor", extractor)))
    }
  
    /**
     * A thirdPartType of "folder" gives ".../thirdPart/folder". That URL matches the start of
     * `getFromFolder` and lacks only the buyer segment.
     */
    def getFromThirdPartType(thirdPartType:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/thirdPart/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("thirdPartType", thirdPartType)))
    }
  
    def getFromFolder(buyerID:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "ws/templates/thirdPart/folder/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.bindableString.unbind("buyerID", buyerID)))
    }
  
    /**
     * Shares the index path with `deleteIndex`, but uses POST and has no extractor segment.
     */
    def editIndex(templateID:models.request.OBObjectID): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "ws/templates/thirdPart/index/" + play.core.routing.dynamicString(play.api.mvc.PathBindable.javaPathBindable[models.request.OBObjectID].unbind("templateID", templateID)))
    }
  
  }


}
