/*
 * Builds Play JavaScript reverse routes for the template, transcoding and third-party template
 * web-service actions, so browser code can compute an HTTP method and URL without hard-coding
 * paths. Each class takes a by-name prefix, and each route method returns a JavaScriptReverseRoute
 * pairing the controller action name with the source of a JavaScript function. That function
 * source is put together at Scala time: the prefix is spliced in as a quoted JavaScript string
 * literal, and the fixed path follows it. Each argument is run through its PathBindable's
 * javascriptUnbind and then encodeURIComponent before being joined with "/" separators. The result
 * is handed to _wA.
 */
package controllers.ws.template.javascript

import play.api.routing.JavaScriptReverseRoute

/**
 * _prefix is by-name, so it is evaluated again wherever it is used. Each route method and each
 * _defaultPrefix call reads the value current at that moment, not a value captured when the class
 * was built.
 */
class ReverseWSTemplate(_prefix: => String) {

  /**
   * Chooses the separator between the prefix and the route path so exactly one slash joins them.
   * With prefix "/" it returns "", giving "/ws/templates/...". With prefix "/app" it returns "/",
   * giving "/app/ws/templates/...".
   */
  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * The four-quote runs close and reopen triple-quoted Scala strings so that a literal double
   * quote lands in the JavaScript. The emitted code reads url:"<prefix><sep>" +
   * "ws/templates/shareBuyer", which JavaScript concatenates at call time. This route takes no
   * arguments, so its URL is fixed once the prefix is known.
   */
  def shareBuyerTemplate = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.shareBuyerTemplate",
    """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/shareBuyer"})
        }
      """
  )

  /**
   * The String binder's javascriptUnbind source is pasted into the JavaScript as a function
   * expression. It is called with the parameter name and the caller's value, and its result is
   * passed to encodeURIComponent. Because of that encoding, a value containing "/" becomes %2F and
   * stays within its one path segment.
   */
  def checkIfBuyerTemplateIsShared = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.checkIfBuyerTemplateIsShared",
    """
        function(idTemplate0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/checkIfBuyerTemplateIsShared/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idTemplate", idTemplate0))})
        }
      """
  )

  /**
   * Each argument becomes its own encoded segment, in parameter order: idThirdPart first, then
   * pTemplateParentID. Swapping the arguments in JavaScript swaps the segments silently, since
   * both are bound as strings.
   */
  def getTemplateByThirdPart = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.getTemplateByThirdPart",
    """
        function(idThirdPart0,pTemplateParentID1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/getTemplateByThirdPart/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idThirdPart", idThirdPart0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("pTemplateParentID", pTemplateParentID1))})
        }
      """
  )

  /**
   * POST, PUT and DELETE on the index path are told apart only by method. createIndexTemplate and
   * editIndexTemplate share the exact URL ws/templates/index, so changing the method string here
   * retargets the call.
   */
  def createIndexTemplate = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.createIndexTemplate",
    """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/index"})
        }
      """
  )

  def getGenericTemplates = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.getGenericTemplates",
    """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/getGenericTemplates"})
        }
      """
  )

  /**
   * Uses PUT with a fixed path and no URL arguments, so nothing from the caller reaches the URL.
   */
  def resetTemplate = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.resetTemplate",
    """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/resetTemplate"})
        }
      """
  )

  /**
   * Keeps the controller's capitalised action name verbatim, because the first argument must match
   * the action name exactly.
   */
  def EditTemplateKeywords = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.EditTemplateKeywords",
    """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/editTemplateKeywords"})
        }
      """
  )

  /**
   * Same URL as createIndexTemplate but with method PUT.
   */
  def editIndexTemplate = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.editIndexTemplate",
    """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/index"})
        }
      """
  )

  /**
   * The second segment goes through the Boolean binder's javascriptUnbind rather than the String
   * one. A JavaScript true or false is therefore turned into text by that binder before encoding,
   * giving a URL such as .../getBuyerTemplates/b1/true.
   */
  def getBuyerTemplates = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.getBuyerTemplates",
    """
        function(buyerID0,withIndexInfos1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/getBuyerTemplates/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("buyerID", buyerID0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Boolean]].javascriptUnbind + """)("withIndexInfos", withIndexInfos1))})
        }
      """
  )

  /**
   * Extends the index path with two segments, buyerID then parentID. So a DELETE differs from the
   * create and edit calls on ws/templates/index by both method and path length.
   */
  def deleteIndexTemplate = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.deleteIndexTemplate",
    """
        function(buyerID0,parentID1) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/index/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("buyerID", buyerID0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("parentID", parentID1))})
        }
      """
  )

  /**
   * Singular form of getBuyerTemplates. It takes a second string segment, parentID, where the
   * plural form takes a Boolean flag.
   */
  def getBuyerTemplate = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.getBuyerTemplate",
    """
        function(buyerID0,parentID1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/getBuyerTemplate/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("buyerID", buyerID0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("parentID", parentID1))})
        }
      """
  )

  def getTypeIndexModels = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.getTypeIndexModels",
    """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/getTypeIndexModels"})
        }
      """
  )

  /**
   * The two segments follow the order idBuyer, idTemplate. getBuyerTemplate and
   * deleteIndexTemplate use the same order for their buyer and template keys.
   */
  def getTemplateKeywords = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.getTemplateKeywords",
    """
        function(idBuyer0,idTemplate1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/getTemplateKeywords/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idBuyer", idBuyer0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idTemplate", idTemplate1))})
        }
      """
  )

  /**
   * Counterpart to shareBuyerTemplate. It uses DELETE on ws/templates/unShareBuyer, where sharing
   * uses POST on ws/templates/shareBuyer.
   */
  def unShareBuyerTemplate = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.unShareBuyerTemplate",
    """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/unShareBuyer"})
        }
      """
  )

  /**
   * Four segments in fixed order: three strings, then the Boolean isLast. A call like
   * updateMessages("a","t1","o1",false) yields .../updateMessages/a/t1/o1/false once each binder's
   * output is encoded.
   */
  def updateMessages = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.updateMessages",
    """
        function(updateType0,templateID1,ownerID2,isLast3) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/updateMessages/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("updateType", updateType0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("templateID", templateID1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("ownerID", ownerID2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Boolean]].javascriptUnbind + """)("isLast", isLast3))})
        }
      """
  )

  /**
   * The document type travels as a single encoded path segment, so spaces or slashes in it are
   * escaped rather than changing the route.
   */
  def getGenericTemplateFromDocType = JavaScriptReverseRoute(
    "controllers.ws.template.WSTemplate.getGenericTemplateFromDocType",
    """
        function(pDocType0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/getGenericTemplateFromDocType/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("pDocType", pDocType0))})
        }
      """
  )

}

/**
 * Same prefix handling as ReverseWSTemplate, applied to the transcoding actions under ws/transcod.
 */
class ReverseWSTranscod(_prefix: => String) {

  /**
   * Identical separator rule to the one in ReverseWSTemplate; both copies must agree for URLs to
   * stay consistent.
   */
  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * page and limit are the last two segments and go through the Int binder. The four string keys
   * come first, in the order context, idSource, parentIDTemplate, idExtractor.
   */
  def getTranscodValues = JavaScriptReverseRoute(
    "controllers.ws.template.WSTranscod.getTranscodValues",
    """
        function(context0,idSource1,parentIDTemplate2,idExtractor3,page4,limit5) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/transcod/getTranscodValues/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("context", context0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idSource", idSource1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("parentIDTemplate", parentIDTemplate2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idExtractor", idExtractor3)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Int]].javascriptUnbind + """)("page", page4)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Int]].javascriptUnbind + """)("limit", limit5))})
        }
      """
  )

  /**
   * Uses the same four leading keys as the list routes, but ends with a single string value
   * segment instead of page and limit.
   */
  def getOverrideTranscodValue = JavaScriptReverseRoute(
    "controllers.ws.template.WSTranscod.getOverrideTranscodValue",
    """
        function(context0,idSource1,parentIDTemplate2,idExtractor3,value4) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/transcod/getOverrideTranscodValue/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("context", context0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idSource", idSource1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("parentIDTemplate", parentIDTemplate2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idExtractor", idExtractor3)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("value", value4))})
        }
      """
  )

  /**
   * Same argument list and segment order as getTranscodValues; only the path word differs,
   * getOverrideTranscodValues.
   */
  def getOverrideTranscodValues = JavaScriptReverseRoute(
    "controllers.ws.template.WSTranscod.getOverrideTranscodValues",
    """
        function(context0,idSource1,parentIDTemplate2,idExtractor3,page4,limit5) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/transcod/getOverrideTranscodValues/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("context", context0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idSource", idSource1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("parentIDTemplate", parentIDTemplate2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("idExtractor", idExtractor3)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Int]].javascriptUnbind + """)("page", page4)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Int]].javascriptUnbind + """)("limit", limit5))})
        }
      """
  )

}

/**
 * Reverse routes for third-party templates under ws/templates/thirdPart, using the same by-name
 * prefix and separator logic.
 */
class ReverseWSThirdPartTemplate(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * templateID is bound through PathBindable[models.request.OBObjectID], so its JavaScript
   * conversion is whatever that binder's javascriptUnbind supplies. extractor uses the String
   * binder.
   */
  def deleteIndex = JavaScriptReverseRoute(
    "controllers.ws.template.WSThirdPartTemplate.deleteIndex",
    """
        function(templateID0,extractor1) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/thirdPart/index/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("templateID", templateID0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("extractor", extractor1))})
        }
      """
  )

  /**
   * A single encoded segment directly after thirdPart. This sits alongside the folder and index
   * paths, which add a fixed word before their arguments.
   */
  def getFromThirdPartType = JavaScriptReverseRoute(
    "controllers.ws.template.WSThirdPartTemplate.getFromThirdPartType",
    """
        function(thirdPartType0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/thirdPart/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("thirdPartType", thirdPartType0))})
        }
      """
  )

  /**
   * The fixed word folder precedes the buyerID segment, which separates this URL from
   * getFromThirdPartType.
   */
  def getFromFolder = JavaScriptReverseRoute(
    "controllers.ws.template.WSThirdPartTemplate.getFromFolder",
    """
        function(buyerID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/thirdPart/folder/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("buyerID", buyerID0))})
        }
      """
  )

  /**
   * Uses POST on thirdPart/index/<templateID>. deleteIndex uses DELETE on the same stem and adds
   * an extractor segment.
   */
  def editIndex = JavaScriptReverseRoute(
    "controllers.ws.template.WSThirdPartTemplate.editIndex",
    """
        function(templateID0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/templates/thirdPart/index/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("templateID", templateID0))})
        }
      """
  )

}
