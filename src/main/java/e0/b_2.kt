package e0

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The places where i_2.injectScript may put its script tag, and the two ways of putting it there.
 * Each attempt takes the first match of its pattern that lies outside every HTML comment.
 */
object b_2 {
    @JvmField val a: Pattern = Pattern.compile("</head>", Pattern.CASE_INSENSITIVE)
    @JvmField val b: Pattern = Pattern.compile("<head\\b[^>]*>", Pattern.CASE_INSENSITIVE)
    @JvmField val c: Pattern = Pattern.compile("<body\\b[^>]*>", Pattern.CASE_INSENSITIVE)
    @JvmField val d: Pattern = Pattern.compile("<html\\b[^>]*>", Pattern.CASE_INSENSITIVE)
    @JvmField val e: Pattern = Pattern.compile("</body>", Pattern.CASE_INSENSITIVE)
    @JvmField val f: Pattern = Pattern.compile("<!DOCTYPE\\b[^>]*>", Pattern.CASE_INSENSITIVE)
    @JvmField val g: Pattern = Pattern.compile("</html>", Pattern.CASE_INSENSITIVE)

    /** Puts [tag] in front of the match. */
    @JvmStatic
    fun b(html: String, builder: StringBuilder, pattern: Pattern, tag: String, comments: Array<IntArray>): Boolean {
        val matcher = find(html, pattern, comments) ?: return false
        builder.append(html, 0, matcher.start()).append(tag).append(html, matcher.start(), html.length)
        return true
    }

    /** Puts [tag] right after the match. */
    @JvmStatic
    fun c(html: String, builder: StringBuilder, pattern: Pattern, tag: String, comments: Array<IntArray>): Boolean {
        val matcher = find(html, pattern, comments) ?: return false
        builder.append(html, 0, matcher.end()).append(tag).append(html, matcher.end(), html.length)
        return true
    }

    private fun find(html: String, pattern: Pattern, comments: Array<IntArray>): Matcher? {
        val matcher = pattern.matcher(html)
        while (matcher.find()) {
            if (comments.none { matcher.start() >= it[0] && matcher.start() <= it[1] }) return matcher
        }
        return null
    }
}
