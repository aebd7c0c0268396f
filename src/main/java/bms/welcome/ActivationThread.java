/*
 * Background thread that posts the key to the server as the form body key=<url-encoded key> and
 * turns the reply into handler messages. Each result pair is sent to the activity's handler as its
 * "data" string. An active pair stores the active preference, which is true only for value 1; that
 * case also calls AppUtils.onLicenseActivated. A null reply, or one with no parsable line, sends
 * -2. Any exception is printed and ends the thread without sending a further message.
 */
package bms.welcome;

import android.os.Bundle;
import android.os.Message;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class ActivationThread extends Thread
{

    /**
     * Used to reach the activity's handler and prefsEditor.
     */
    final ActivateClickListener parent;
    private final String key;

    ActivationThread(ActivateClickListener activateclicklistener, String s)
    {
        parent = activateclicklistener;
        key = s;
    }

    // Parses the response lines of the form "name:value"; other lines are skipped
    private static List parseResponse(String s)
    {
        ArrayList arraylist = new ArrayList();
        StringTokenizer stringtokenizer = new StringTokenizer(s, "\n");
        while(stringtokenizer.hasMoreElements())
        {
            String s1 = stringtokenizer.nextToken();
            StringTokenizer stringtokenizer1 = new StringTokenizer(s1, ":");
            NameValuePair namevaluepair;
            // StringTokenizer skips empty tokens, so only lines with exactly one colon and text on
            // both sides count. For example, result:1 gives a pair, while a:b:c (three tokens), :1
            // (one token) and plain text are dropped.
            if(stringtokenizer1.countTokens() != 2)
                namevaluepair = null;
            else
                namevaluepair = new NameValuePair(stringtokenizer1.nextToken(), stringtokenizer1.nextToken());
            if(namevaluepair != null)
                arraylist.add(namevaluepair);
        }
        return arraylist;
    }

    @Override
    public final void run()
    {
        try
        {
            String s;
            try
            {
                // URL-encoding keeps characters such as & or = in the key from breaking the form
                // body.
                s = (new StringBuilder()).append("key=").append(URLEncoder.encode(key, "utf-8")).toString();
            }
            catch(UnsupportedEncodingException unsupportedencodingexception)
            {
                AppUtils.log(unsupportedencodingexception.getLocalizedMessage());
                // Java requires every platform to support UTF-8, so this branch is not expected.
                // If it ran, an empty body would be sent.
                s = "";
            }
            // The server URL is built once and kept in the static ServerConfig.serverUrl for later
            // calls.
            if(ServerConfig.serverUrl == null)
                ServerConfig.serverUrl = KeyProvider.createKey("");
            String s1 = AppUtils.postRequest(ServerConfig.serverUrl, s);
            // A null reply is reported as code -2, the code ActivationHandler shows as a
            // connection error.
            if(s1 == null)
            {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("data", "-2");
                message.setData(bundle);
                parent.activity.handler.sendMessage(message);
                return;
            }
            List list = parseResponse(s1);
            if(!list.isEmpty())
            {
                // Pairs are handled in reply order, so a reply with two result lines sends two
                // messages.
                for(int i = 0; i < list.size(); i++)
                {
                    NameValuePair namevaluepair = (NameValuePair)list.get(i);
                    if("result".equalsIgnoreCase(namevaluepair.key))
                    {
                        String s2 = namevaluepair.value;
                        Message message1 = new Message();
                        Bundle bundle1 = new Bundle();
                        bundle1.putCharSequence("data", s2);
                        message1.setData(bundle1);
                        parent.activity.handler.sendMessage(message1);
                    } else
                    if("active".equalsIgnoreCase(namevaluepair.key))
                    {
                        // Only the exact string 1 counts as active. Any other value stores false.
                        if(namevaluepair.value.equals("1"))
                        {
                            parent.activity.prefsEditor.putBoolean("active", true);
                            AppUtils.onLicenseActivated(BkavApplication.getStaticContext());
                        } else
                        {
                            parent.activity.prefsEditor.putBoolean("active", false);
                        }
                        // commit writes synchronously, here on the background thread.
                        parent.activity.prefsEditor.commit();
                    }
                }
                return;
            }
            // Reached when the reply had no name:value line. It is reported as -2, the same as a
            // missing reply.
            Message message2 = new Message();
            Bundle bundle2 = new Bundle();
            bundle2.putCharSequence("data", "-2");
            message2.setData(bundle2);
            parent.activity.handler.sendMessage(message2);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
