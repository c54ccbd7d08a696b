/*
 * Builds Play Calls for log endpoints under ws/logs: a paged log query, a count with the same
 * filters, and integrity checks over all logs or over one log. Filters travel as path segments in
 * a fixed order, each percent-encoded, after the prefix and the separator from _defaultPrefix.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.dynamicString

import models.request._

package controllers {

  class ReverseWSLogs(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }
  
    def getLogs(targetID:String, topic:String, action:String, user:String, startDate:String, endDate:String, limit:Int, page:Int): Call = {
      // Eight segments: targetID, topic, action, user, startDate, endDate, then limit and page as
      // Ints rendered in decimal. Dates are Strings placed as given, and a "/" inside one is
      // encoded as %2F rather than splitting the segment.
      Call("GET", _prefix + _defaultPrefix + "ws/logs/getLogs/" + dynamicString(implicitly[PathBindable[String]].unbind("targetID", targetID)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("topic", topic)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("action", action)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("user", user)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("startDate", startDate)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("endDate", endDate)) + "/" + dynamicString(implicitly[PathBindable[Int]].unbind("limit", limit)) + "/" + dynamicString(implicitly[PathBindable[Int]].unbind("page", page)))
    }
  
    def checkAllLogsIntegrity(): Call = {
      Call("GET", _prefix + _defaultPrefix + "ws/logs/checkAllLogsIntegrity")
    }
  
    def getNbLogs(targetID:String, topic:String, action:String, user:String, startDate:String, endDate:String): Call = {
      // Uses the same first six segments as getLogs but without limit and page. A count and a page
      // request built from the same filters therefore differ only in the getNbLogs/getLogs segment
      // and the two trailing numbers.
      Call("GET", _prefix + _defaultPrefix + "ws/logs/getNbLogs/" + dynamicString(implicitly[PathBindable[String]].unbind("targetID", targetID)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("topic", topic)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("action", action)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("user", user)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("startDate", startDate)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("endDate", endDate)))
    }
  
    def checkLogIntegrity(logID:OBObjectID): Call = {
      // The log id is rendered by the PathBindable[OBObjectID] in implicit scope.
      Call("GET", _prefix + _defaultPrefix + "ws/logs/checkLogIntegrity/" + dynamicString(implicitly[PathBindable[OBObjectID]].unbind("logID", logID)))
    }
  
  }

}
