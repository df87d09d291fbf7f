package app.session.model

/** The request [app.route.service.RouteService.resolveRouteAsync] resolves into a [SessionData]. */
class SessionRequest
