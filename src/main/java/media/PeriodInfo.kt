/*
 * Mutable holder for a period uid, which the tracker's resolve overwrites.
 */
package media

class PeriodInfo(var uid: Any? = null)
