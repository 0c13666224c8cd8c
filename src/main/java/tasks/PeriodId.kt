/*
 * Data class, so ids with equal uids compare and hash alike.
 */
package tasks

data class PeriodId(val uid: Any)
