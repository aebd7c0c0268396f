/*
 * Mutable holder for one key and value parsed from a server response line.
 */
package app.account;

public final class NameValuePair
{

    public NameValuePair(String s, String s1)
    {
        key = s;
        value = s1;
    }

    public String key;
    public String value;
}
