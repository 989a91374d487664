package app.util;

import com.elveria.sheshu.widget.textutillib.SmileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The smileys a text uses, as the codes the app's smiley table knows (e.g. "[微笑]").
 */
public final class EmojiUtils {

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    private EmojiUtils() {
    }

    /**
     * The known smiley codes in {@code text}, each once, in the order they first appear; unknown
     * bracketed words are left out. Empty for null or smiley-free text.
     */
    public static List<String> parseEmojis(String text) {
        List<String> codes = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return codes;
        }
        Map<String, Integer> smiles = SmileUtils.getSmiles();
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            String code = matcher.group();
            if (smiles.containsKey(code) && !codes.contains(code)) {
                codes.add(code);
            }
        }
        return codes;
    }
}
