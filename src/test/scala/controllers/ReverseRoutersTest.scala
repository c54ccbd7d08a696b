/*
 * These JUnit tests check the generated reverse routers of the WS controllers: each reverse call
 * should give the expected HTTP method and URL, an OBObjectID should bind into the path, and the
 * JavaScript routes should build the route URL and not mention a password. The reflective test
 * starts a Guice application and reads the router's documentation triples of verb, path pattern
 * and action signature. It then invokes the Call-returning reverse methods whose names the
 * controller also has, and compares each result with its documented route.
 */
package controllers

import models.request.OBObjectID
import org.junit.Assert._
import org.junit.Test
import play.api.inject.guice.GuiceApplicationBuilder
import play.api.mvc.Call
import play.api.routing.Router

class ReverseRoutersTest {

  /**
   * Shared by the direct tests and argumentOf, so that bound URLs are predictable.
   */
  private val objectID = "65c000000000000000000001"

  @Test def callHasTheRouteMethodAndUrl(): Unit = {
    // With an empty prefix the URL starts at /ws, and the space must come out percent-encoded.
    val call = new ReverseWSCapture("").getProgressionState("FEC ANALYZER")
    assertEquals(("GET", "/ws/capture/getProgressionState/FEC%20ANALYZER"), (call.method, call.url))
    assertEquals("/app/ws/dms/folder", new ReverseWSDMS("/app").createDMSFolder().url)
    val getUser = new ReverseWSUsers("").getUser()
    assertEquals(("POST", "/ws/users/getUser"), (getUser.method, getUser.url))
  }

  @Test def bindsAnObjectID(): Unit = {
    val call = new ReverseWSConnectors("/").saveDocumentExportResult(new OBObjectID(objectID), "DMS", "SUCCESS")
    assertEquals(("PUT", s"/ws/connector/outstatus/$objectID/DMS/SUCCESS"), (call.method, call.url))
  }

  @Test def javascriptRouteCallsTheRouteUrl(): Unit = {
    val route = new javascript.ReverseWSDMS("/").getComments
    assertEquals("controllers.WSDMS.getComments", route.name)
    assertTrue(route.f, route.f.contains("method:\"GET\"") && route.f.contains("\"ws/dms/comments/\" + encodeURIComponent("))
    val users = new javascript.ReverseWSUsers("/")
    assertFalse(Seq(users.login, users.getUser).exists(_.f.contains("password")))
  }

  /** Each reverse route of an action the build has is served by that action, with the same method, path and parameter types. */
  @Test def everyReverseRouteOfABuiltActionReachesItsRoute(): Unit = {
    val app = new GuiceApplicationBuilder().build()
    val documentation = app.injector.instanceOf[Router].documentation
    val controllers = Seq("WSAccounts", "WSCapture", "WSConnectors", "WSDMS", "WSDocuments", "WSInvoices", "WSLogs",
      "WSOBTypes", "WSThirdParts", "WSUsers", "ws.template.WSTemplate")
    val checked = for {
      name <- controllers
      // Try drops controllers absent from the classpath.
      controller <- scala.util.Try(Class.forName("controllers." + name)).toOption.toSeq
      // For example "WSDMS" becomes "ReverseWSDMS" and "ws.template.WSTemplate" becomes
      // "ws.template.ReverseWSTemplate".
      reverse = Class.forName("controllers." + name.replaceAll("WS(\\w+)$", "ReverseWS$1"))
      router = reverse.getConstructor(classOf[Function0[_]]).newInstance(() => "/")
      method <- reverse.getDeclaredMethods.toSeq if method.getReturnType == classOf[Call]
      if controller.getMethods.exists(_.getName == method.getName)
    } yield {
      val call = method.invoke(router, method.getParameterTypes.map(argumentOf): _*).asInstanceOf[Call]
      val action = s"${controller.getName}.${method.getName}("
      // The trailing "(" keeps getUser from matching a longer name such as getUsers.
      val route = documentation.find(_._3.startsWith(action))
      assertTrue(s"no route for $action", route.isDefined)
      val (verb, path, signature) = route.get
      assertEquals(action, call.method, verb)
      // A placeholder like $id<[^/]+> becomes its regex [^/]+, so the whole URL must fit the
      // pattern.
      assertTrue(s"$action: ${call.url} !~ $path", call.url.matches(path.replaceAll("\\$\\w+<([^>]+)>", "$1")))
      assertEquals(action, method.getParameterTypes.contains(classOf[OBObjectID]), signature.contains("OBObjectID"))
      action
    }
    // Fails if reflection reached neither of these actions, so an empty run cannot pass.
    assertTrue(checked.mkString(", "), checked.contains("controllers.WSUsers.login(") && checked.contains("controllers.WSConnectors.getConnectors("))
    app.stop()
  }

  /**
   * Dummy arguments chosen by parameter type, with the string "x" for any other type.
   */
  private def argumentOf(pType: Class[_]): AnyRef = pType match {
    case t if t == classOf[OBObjectID] => new OBObjectID(objectID)
    case t if t == classOf[Int] => Int.box(1)
    case t if t == classOf[Boolean] => Boolean.box(true)
    case _ => "x"
  }
}
