/*
 * Pulls values out of response text made of assignments such as var name=123; or var name="text";.
 * Each getter first looks for prefix+key+"=" (the prefix defaults to "var "). Failing that, it
 * looks for the bare key+"=" found by indexOfKey. Integers are read up to the next ';' or the end
 * of the text, and strings up to the next double quote. A missing key gives 0 or "". Only the
 * first qualifying occurrence is read.
 */
package com.oblanor.rtnetworkcamera.module.cgi;

public class CGIUnPack {
    /**
     * Every method reads this field, so a null string makes each call throw NullPointerException.
     */
    String cgi;
    public CGIUnPack(String string) {
        this.cgi=string;
    }

    public int getInt(String key) {
        return  getInt("var ",key);
    }
    public int getInt(String prefix,String key) {
        String t;
        if (cgi.indexOf(t = prefix + key + "=") != -1) {
            StringBuilder sb = new StringBuilder("");
            int oft=cgi.indexOf(t) + t.length();
            for (int i = 0; oft + i < cgi.length(); i++) {
                char ch = cgi.charAt(oft + i);
                if(ch == ';'){
                    break;
                }
                sb.append(ch);
            }
            // No trimming is done, so "var a=12 ;" gives "12 " and "var a=;" gives "", and both
            // throw NumberFormatException.
            return Integer.parseInt(sb.toString());
        }else if (indexOfKey(t = key + "=") != -1) {
            StringBuilder sb = new StringBuilder("");
            int oft=indexOfKey(t) + t.length();
            for (int i = 0; oft + i < cgi.length(); i++) {
                char ch = cgi.charAt(oft + i);
                if(ch == ';'){
                    break;
                }
                sb.append(ch);
            }
            return Integer.parseInt(sb.toString());
        }
        return 0;
    }

    private int indexOfKey(String t) {
        int idx = cgi.indexOf(t);
        // Skips matches preceded by a letter, digit or underscore; in "userid=5;id=7;" a search
        // for "id=" first hits index 4 after 'r', then accepts index 9 after ';'. A match at index
        // 0 is accepted as is.
        while (idx > 0 && (Character.isLetterOrDigit(cgi.charAt(idx - 1)) || cgi.charAt(idx - 1) == '_')) {
            idx = cgi.indexOf(t, idx + 1);
        }
        return idx;
    }

    public String getString(String key) {
        return getString("var ",key);
    }
    public String getString(String prefix,String key) {
        String t;
        StringBuilder sb = new StringBuilder("");
        // The key must be followed by =" here, so an unquoted numeric value is not found and
        // yields "". A missing closing quote reads to the end of the text.
        if (cgi.indexOf(t = prefix + key + "=\"") != -1) {
            int oft=cgi.indexOf(t) + t.length();
            for (int i = 0; oft + i < cgi.length(); i++) {
                char ch = cgi.charAt(oft+i);
                if(ch=='"'){
                    break;
                }
                sb.append(ch);
            }
        }else if (indexOfKey(t = key + "=\"") != -1) {
            int oft=indexOfKey(t) + t.length();
            for (int i = 0; oft + i < cgi.length(); i++) {
                char ch = cgi.charAt(oft+i);
                if(ch=='"'){
                    break;
                }
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    public boolean hasKey(String key) {
        return  hasKey("var ",key);
    }
    /**
     * Unlike getString, this looks for key= without a quote, so it is true for numeric and string
     * keys alike.
     */
    public boolean hasKey(String prefix,String key) {
        // True if the prefixed form appears anywhere in the text, or the bare form as a whole key.
        return cgi.contains(prefix + key + "=")||indexOfKey(key + "=") != -1;
    }
}
