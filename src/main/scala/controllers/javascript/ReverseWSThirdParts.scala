/*
 * Emits JavaScript reverse routes for buyer and third-party actions under ws/corporate. Each
 * script calls _wA with a URL joined from the by-name _prefix, the _defaultPrefix separator and a
 * path. Several paths put the encoded id first and a fixed action word after it. Variable segments
 * go through their PathBindable's unbind script, String, Boolean or models.request.OBObjectID,
 * then encodeURIComponent. Template sharing uses one path for both POST and DELETE.
 */
import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

package controllers.javascript {

  // JavaScript reverse routes for controllers.WSThirdParts
  class ReverseWSThirdParts(_prefix: => String) {

    /**
     * Adds "/" between prefix and path only when the prefix lacks a trailing slash.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Five String segments in the order buyerId, textToSearch, nbMax, searchMode, docType. nbMax
     * goes through the String binder like the rest.
     */
    def getThirdPartAutocomplete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getThirdPartAutocomplete",
      """
        function(buyerId0,textToSearch1,nbMax2,searchMode3,docType4) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/getThirdPartAutocomplete/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("textToSearch", textToSearch1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("nbMax", nbMax2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("searchMode", searchMode3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("docType", docType4))})
        }
      """
    )
  
    /**
     * Builds ws/corporate/<buyer>/<limit>/<page>/getThirdPartsByBuyer/<thirdPartType>, with the
     * fixed word between page and type. limit and page use the String binder.
     */
    def getThirdPartByBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getThirdPartByBuyer",
      """
        function(buyer0,limit1,page2,thirdPartType3) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("limit", limit1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page2)) + "/getThirdPartsByBuyer/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("thirdPartType", thirdPartType3))})
        }
      """
    )
  
    /**
     * Fixed POST for a single third part; addThirdParts is the plural path.
     */
    def addThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.addThirdPart",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/addThirdPart"})
        }
      """
    )
  
    /**
     * POST on ws/corporate/associatedTemplate. unshareTemplates sends DELETE to the same path.
     */
    def shareTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.shareTemplates",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/associatedTemplate"})
        }
      """
    )
  
    /**
     * PUT ws/corporate/<id>/resetOneCustomizedIndexZone/<indexID>/<templateID>.
     * resetCustomizedIndexZone omits the index segment.
     */
    def resetOneCustomizedIndexZone: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.resetOneCustomizedIndexZone",
      """
        function(id0,indexID1,templateID2) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/resetOneCustomizedIndexZone/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("indexID", indexID1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("templateID", templateID2))})
        }
      """
    )
  
    /**
     * DELETE on the associatedTemplate path shared with shareTemplates.
     */
    def unshareTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.unshareTemplates",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/associatedTemplate"})
        }
      """
    )
  
    /**
     * GET with one "thirdPartID" segment, bound with the OBObjectID binder.
     */
    def getThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getThirdPart",
      """
        function(thirdPartID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/getThirdPart/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("thirdPartID", thirdPartID0))})
        }
      """
    )
  
    /**
     * Sends PUT, not DELETE, to ws/corporate/<id>/delete.
     */
    def deleteBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.deleteBuyer",
      """
        function(id0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/delete"})
        }
      """
    )
  
    /**
     * GET with one "idTemplate" segment.
     */
    def checkifShared: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.checkifShared",
      """
        function(idTemplate0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/checkifShared/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("idTemplate", idTemplate0))})
        }
      """
    )
  
    /**
     * GET ws/corporate/getbuyer/<id>, lowercase in the path.
     */
    def getBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getBuyer",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/getbuyer/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * PUT ws/corporate/<ThirdPart>/<deletePermanently>/deleteThirdPart. The second segment is
     * produced by the Boolean binder's unbind script before encoding, and the action word comes
     * last.
     */
    def deleteThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.deleteThirdPart",
      """
        function(ThirdPart0,deletePermanently1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("ThirdPart", ThirdPart0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("deletePermanently", deletePermanently1)) + "/deleteThirdPart"})
        }
      """
    )
  
    /**
     * POST to ws/corporate/buyer; the list travels outside the URL.
     */
    def editBuyerList: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.editBuyerList",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/buyer"})
        }
      """
    )
  
    /**
     * Fixed POST, the plural sibling of addThirdPart.
     */
    def addThirdParts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.addThirdParts",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/addThirdParts"})
        }
      """
    )
  
    /**
     * Issues POST although the method name reads as a query.
     */
    def getSharedTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getSharedTemplate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/sharedTemplate"})
        }
      """
    )
  
    /**
     * PUT ws/corporate/<id>/resetCustomizedIndexZone/<templateID>, with no index segment.
     */
    def resetCustomizedIndexZone: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.resetCustomizedIndexZone",
      """
        function(id0,templateID1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/resetCustomizedIndexZone/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("templateID", templateID1))})
        }
      """
    )
  
    /**
     * GET ws/corporate/getbuyers, lowercase. getAllBuyers below uses a separate camel-case path.
     */
    def getBuyers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getBuyers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/getbuyers"})
        }
      """
    )
  
    /**
     * Fixed GET to getAllBuyers.
     */
    def getAllBuyers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getAllBuyers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/corporate/getAllBuyers"})
        }
      """
    )
  
  }

}
