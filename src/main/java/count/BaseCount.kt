package count

/**
 * Base of the count holders fixed to one number type (app.invite.TaskCountResult). Nothing reads
 * more than the type from it yet.
 */
open class BaseCount<T>
