/*
 * Reads values from device reply text made of key=value pairs, written either as "var key=value;"
 * or as a bare key=value. Each lookup first tries the var form with a plain substring search, then
 * the bare form through indexOfKey. Integers end at ';' and strings at the closing quote, or at
 * the end of the text.
 */
package com.oblanor.rtnetworkcamera.protocol;

//解析设备返回的CGI的数据
public class CGIUnPack {
    String cgi;

    public CGIUnPack(String cgi) {
        this.cgi = cgi;
    }

    /**
     * Absent keys return 0; e.g. "var result=-1;" gives -1, while a value with spaces or other
     * non-digits makes Integer.parseInt throw NumberFormatException.
     */
    public int getInt(String prifix) {

        String p = "var " + prifix + "=";
        int pos;
        pos = cgi.indexOf(p);
        if(pos != -1){
            StringBuilder value = new StringBuilder("");
            for (int i = 0; pos + p.length() + i < cgi.length(); i++) {
                char c = cgi.charAt(pos + p.length() + i);
                if (c == ';') {
                    break;
                }
                value.append(c);
            }
            return Integer.parseInt(value.toString());
        }

        p = prifix + "=";
        pos = indexOfKey(p);
        if(pos != -1){
            StringBuilder value = new StringBuilder("");
            for (int i = 0; pos + p.length() + i < cgi.length(); i++) {
                char c = cgi.charAt(pos + p.length() + i);
                if (c == ';') {
                    break;
                }
                value.append(c);
            }
            return Integer.parseInt(value.toString());
        }

        return 0;
    }

    /**
     * Returns an empty string when the key is absent; only quoted values match, so var key=5;
     * yields "" even though hasKey reports the key.
     */
    public String getString(String prifix) {
        StringBuilder value = new StringBuilder("");

        String p = "var " + prifix + "=\"";
        int pos;
        pos = cgi.indexOf(p);
        if(pos != -1){
            for (int i = 0; pos + p.length() + i < cgi.length(); i++) {
                char c = cgi.charAt(pos + p.length() + i);
                if (c == '"') {
                    break;
                }
                value.append(c);
            }
        }else{
            p = prifix + "=\"";
            pos = indexOfKey(p);
            if(pos != -1){
                for (int i = 0; pos + p.length() + i < cgi.length(); i++) {
                    char c = cgi.charAt(pos + p.length() + i);
                    if (c == '"') {
                        break;
                    }
                    value.append(c);
                }
            }
        }


        return value.toString();
    }

    public boolean hasKey(String prifix) {
        String p = "var " + prifix + "=";

        boolean hasKey = cgi.contains(p);

        p = prifix + "=";
        boolean hasKey1 = indexOfKey(p) != -1;

        return hasKey || hasKey1;
    }

    // Finds p only where it starts a key, not inside a longer key name.
    private int indexOfKey(String p) {
        // E.g. for "id=" in "uid=3;id=5", the hit at 1 follows 'u' and is skipped, and the search
        // returns 6; a hit at 0 is accepted because the loop needs pos > 0.
        int pos = cgi.indexOf(p);
        while (pos > 0) {
            char b = cgi.charAt(pos - 1);
            if (!Character.isLetterOrDigit(b) && b != '_') {
                break;
            }
            pos = cgi.indexOf(p, pos + 1);
        }
        return pos;
    }
}
