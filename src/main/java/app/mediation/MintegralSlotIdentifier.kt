/*
 * Pairs an ad unit id with a placement id to name one mediated ad slot.
 */
package app.mediation

data class MintegralSlotIdentifier(
  val adUnitId: String,
  val placementId: String,
)
