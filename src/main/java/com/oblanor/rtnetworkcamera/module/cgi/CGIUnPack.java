package com.oblanor.rtnetworkcamera.module.cgi;

/**
 * Reads values from a CGI reply made of entries like var key=value; and key="text".
 */
public class CGIUnPack {
    String cgi;
    public CGIUnPack(String string) {
        this.cgi=string;
    }

    public int getInt(String key) {
        return  getInt("var ",key);
    }
    public int getInt(String prefix,String key) {
        String t;
        // The prefixed form is tried first, and the bare key= form only when it is absent. Only
        // the first occurrence is read.
        if (cgi.indexOf(t = prefix + key + "=") != -1) {
            StringBuilder sb = new StringBuilder("");
            int oft=cgi.indexOf(t) + t.length();
            // The value runs to the next ';' or to the end of the text.
            for (int i = 0; oft + i < cgi.length(); i++) {
                char ch = cgi.charAt(oft + i);
                if(ch == ';'){
                    break;
                }
                sb.append(ch);
            }
            // Throws NumberFormatException if the value is empty, quoted, or not a plain integer.
            return Integer.parseInt(sb.toString());
        }else if (cgi.indexOf(t = key + "=") != -1) {
            StringBuilder sb = new StringBuilder("");
            int oft=cgi.indexOf(t) + t.length();
            for (int i = 0; oft + i < cgi.length(); i++) {
                char ch = cgi.charAt(oft + i);
                if(ch == ';'){
                    break;
                }
                sb.append(ch);
            }
            return Integer.parseInt(sb.toString());
        }
        // A missing key reads as 0, which looks the same as a stored 0.
        return 0;
    }

    public String getString(String key) {
        return getString("var ",key);
    }
    public String getString(String prefix,String key) {
        String t;
        StringBuilder sb = new StringBuilder("");
        // Only quoted values match, and the value stops at the closing quote. A missing key, or an
        // unquoted value, gives an empty string.
        if (cgi.indexOf(t = prefix + key + "=\"") != -1) {
            int oft=cgi.indexOf(t) + t.length();
            for (int i = 0; oft + i < cgi.length(); i++) {
                char ch = cgi.charAt(oft+i);
                if(ch=='"'){
                    break;
                }
                sb.append(ch);
            }
        }else if (cgi.indexOf(t = key + "=\"") != -1) {
            int oft=cgi.indexOf(t) + t.length();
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
    public boolean hasKey(String prefix,String key) {
        // True if either the prefixed or the bare form appears anywhere in the text.
        return cgi.contains(prefix + key + "=")||cgi.contains(key + "=");
    }
}
