/*
 * Loads KEY=text pairs from the /strings.txt resource into a table, and looks texts up by key with
 * the key itself as the fallback. Each call to load reads the whole file again, so every screen
 * that holds its own Texts reads it once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

/* Read from the strings file: one KEY=text a line, UTF-8 */
public class Texts {

    private Hashtable texts = new Hashtable();

    public static Texts load(String locale) {
        Texts strings = new Texts();
        try {
            InputStreamReader reader = new InputStreamReader(Texts.class.getResourceAsStream("/strings.txt"), "UTF-8");
            StringBuffer line = new StringBuffer();
            int ch;
            do {
                ch = reader.read();
                // A line ends at a newline or at end of input, so a last line with no newline is
                // still stored, and trim drops a trailing carriage return.
                if (ch == '\n' || ch == -1) {
                    String text = line.toString().trim();
                    int equals = text.indexOf('=');
                    // Lines with no '=' or starting with '=' are skipped; "LEVEL=Level" stores
                    // "Level" under "LEVEL", and a later duplicate key replaces the earlier one.
                    if (equals > 0) {
                        strings.texts.put(text.substring(0, equals), text.substring(equals + 1));
                    }
                    line.setLength(0);
                } else {
                    line.append((char) ch);
                }
            } while (ch != -1);
            reader.close();
        } catch (IOException e) {
        }
        return strings;
    }

    /* The text for the key, or the key itself where the file has none */
    public String get(String key) {
        String text = (String) texts.get(key);
        return text == null ? key : text;
    }
}
