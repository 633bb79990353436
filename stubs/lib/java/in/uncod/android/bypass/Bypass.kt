// A stand-in for Bypass (library in.uncod.android.bypass, which parsed Markdown in native code),
// not the real one: no registry serves it, so this is a small Markdown reader in Kotlin.
package `in`.uncod.android.bypass

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan

/**
 * Turns Markdown into styled text: headers (# to ######), paragraphs, "-", "*" or "+" bullet
 * items, numbered items, **bold** / __bold__, *italic* / _italic_ and [links](url).
 */
class Bypass(context: Context) {

    private val bulletGap = (8 * context.resources.displayMetrics.density).toInt()

    private enum class Kind { PARAGRAPH, HEADER, BULLET, NUMBERED }

    /**
     * level is the header level for HEADER and the item number for NUMBERED.
     */
    private class Block(val kind: Kind, val text: String, val level: Int = 0) {
        val isListItem get() = kind == Kind.BULLET || kind == Kind.NUMBERED
    }

    fun markdownToSpannable(markdown: String): CharSequence {
        val builder = SpannableStringBuilder()
        val blocks = readBlocks(markdown)

        blocks.forEachIndexed { index, block ->
            // Items of one list follow each other on separate lines; other blocks are set apart by
            // an empty line.
            if (index > 0) builder.append(if (block.isListItem && blocks[index - 1].isListItem) "\n" else "\n\n")

            val start = builder.length
            if (block.kind == Kind.NUMBERED) builder.append("${block.level}. ")
            appendInline(builder, block.text)
            val end = builder.length

            when (block.kind) {
                Kind.HEADER -> {
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(RelativeSizeSpan(HEADER_SIZES[block.level - 1]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                Kind.BULLET -> builder.setSpan(BulletSpan(bulletGap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                else -> {}
            }
        }
        return builder
    }

    /**
     * Splits the text into blocks. Consecutive plain lines form one paragraph, joined by spaces.
     */
    private fun readBlocks(markdown: String): List<Block> {
        val blocks = ArrayList<Block>()
        val paragraph = ArrayList<String>()

        fun endParagraph() {
            if (paragraph.isNotEmpty()) blocks.add(Block(Kind.PARAGRAPH, paragraph.joinToString(" ")))
            paragraph.clear()
        }

        for (line in markdown.lines()) {
            val header = HEADER.matchEntire(line)
            val bullet = BULLET.matchEntire(line)
            val numbered = NUMBERED.matchEntire(line)
            when {
                line.isBlank() -> endParagraph()
                header != null -> {
                    endParagraph()
                    blocks.add(Block(Kind.HEADER, header.groupValues[2], header.groupValues[1].length))
                }
                bullet != null -> {
                    endParagraph()
                    blocks.add(Block(Kind.BULLET, bullet.groupValues[1]))
                }
                numbered != null -> {
                    endParagraph()
                    blocks.add(Block(Kind.NUMBERED, numbered.groupValues[2], numbered.groupValues[1].toInt()))
                }
                else -> paragraph.add(line.trim())
            }
        }
        endParagraph()
        return blocks
    }

    /**
     * Appends text with its links, bold and italic parts styled; markers inside them are read too.
     */
    private fun appendInline(builder: SpannableStringBuilder, text: String) {
        var rest = text
        while (rest.isNotEmpty()) {
            val match = INLINE.find(rest)
            if (match == null) {
                builder.append(rest)
                return
            }
            builder.append(rest, 0, match.range.first)

            val start = builder.length
            val groups = match.groupValues
            val span: Any = when {
                groups[1].isNotEmpty() -> {
                    appendInline(builder, groups[1])
                    URLSpan(groups[2])
                }
                groups[3].isNotEmpty() -> {
                    appendInline(builder, groups[4])
                    StyleSpan(Typeface.BOLD)
                }
                else -> {
                    appendInline(builder, groups[6])
                    StyleSpan(Typeface.ITALIC)
                }
            }
            builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            rest = rest.substring(match.range.last + 1)
        }
    }

    private companion object {
        val HEADER = Regex("""^\s{0,3}(#{1,6})\s+(.*?)\s*#*\s*$""")
        val BULLET = Regex("""^\s*[-*+]\s+(.*)$""")
        val NUMBERED = Regex("""^\s*(\d{1,9})[.)]\s+(.*)$""")

        /**
         * Groups: 1 link text, 2 link url; 3 bold marker, 4 bold text; 5 italic marker, 6 italic
         * text. At one position a link is tried first, then bold, then italic.
         */
        val INLINE = Regex("""\[([^\]]+)]\(([^)\s]+)\)|(\*\*|__)(.+?)\3|(\*|_)(.+?)\5""")

        val HEADER_SIZES = floatArrayOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f)
    }
}
