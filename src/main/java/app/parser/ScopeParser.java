/*
 * Walks a character sequence whose segments are split by the characters &, ?, comma, ! and :. For
 * each segment ended by ?, comma, ! or :, it passes the stack of reversed segments on the current
 * path to EMPTY.k. When that result is non-empty, it passes it to parsed.d together with the
 * Visibility of that character. After &, ! or : the following segments are handled by recursion
 * with the current segment still on the stack, until a ? or comma ends the level. parse repeats
 * top-level calls until the input is used up, then returns parsed.a().
 */
package app.parser;

import com.google.common.collect.f3_2;

import java.util.LinkedList;
import java.util.List;

import m6.w_2;

@l6.b_2
public final class ScopeParser {

    public static final w_2 EMPTY = new w_2("");

    /**
     * Returns the number of characters consumed from startAt, including separators. Each call
     * pushes its reversed segment at index 0 and pops it before returning, so the caller's stack
     * is unchanged afterwards. Example: for "ab:c,?" from 0, the call pushes "ba" and passes
     * ["ba"] with PRIVATE. It then recurses at 3, pushes "c" and passes ["c","ba"] with PRIVATE,
     * and that nested call returns 2. Back at this level it sees '?' at index 5 and returns 6.
     */
    public static int parseSegment(List<CharSequence> deletedSegments,
                                    CharSequence qrContent,
                                    int startAt,
                                    f3_2.b_2<String, Visibility> parsed) {
        final int len = qrContent.length();
        char sep = 0;
        int pos = startAt;
        while (pos < len) {
            final char c = qrContent.charAt(pos);
            if (c == '&' ||
                c == '?' || c == ',' ||
                c == '!' || c == ':') {
                sep = c;
                break;
            }
            ++pos;
        }
        final CharSequence segment = qrContent.subSequence(startAt, pos);
        final CharSequence reversed = reverse(segment);
        deletedSegments.add(0, reversed);
        // & and the end of input (sep still 0) record nothing. fromCode only receives the four
        // characters it maps, so it cannot throw here.
        if (sep == '?' || sep == ',' || sep == ':' || sep == '!') {
            final String effective = EMPTY.k(deletedSegments);
            if (effective.length() > 0) {
                final Visibility visibility = Visibility.fromCode(sep);
                parsed.d(effective, visibility);
            }
        }
        // Steps past the separator. If the scan reached the end of input with sep 0, pos becomes
        // len + 1, so the returned count is one more than the characters left, and the caller's
        // loop still stops.
        ++pos;
        if (sep != '?' && sep != ',') {
            while (pos < len) {
                final int inc = parseSegment(deletedSegments, qrContent, pos, parsed);
                pos += inc;
                // After a nested call, a ? or comma at the new position closes this level and is
                // consumed here.
                if (qrContent.charAt(pos) == '?' || (qrContent.charAt(pos) == ',')) {
                    ++pos;
                    break;
                }
            }
        }
        // Pops this call's segment so the enclosing level continues with its own stack.
        deletedSegments.remove(0);
        return pos - startAt;
    }

    /**
     * Maps each joined stack of reversed segments to the Visibility of the code that ends it.
     */
    public static f3_2<String, Visibility> parse(CharSequence qrContent) {
        f3_2.b_2<String, Visibility> parsed = f3_2.b();
        int i = 0;
        while (i < qrContent.length()) {
            // Each top-level call starts with a fresh empty stack, so segments from one top-level
            // run never join those of the next.
            i += parseSegment(new LinkedList<>(), qrContent, i, parsed);
        }
        return parsed.a();
    }

    public static CharSequence reverse(CharSequence s) {
        return new StringBuilder(s).reverse();
    }
}
