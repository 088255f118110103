/*
 * Stand-in for the Zendesk support SDK: the help centre screen. It shows the help centre's address
 * (the articles themselves come from a service that can't be had here).
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.core.Zendesk;

public class HelpCenterActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Starts the screen with no options, whereas the SDK's show also takes UI configs.
         */
        public void show(Context context) {
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("Help centre\n" + Zendesk.INSTANCE.getUrl());
        setContentView(text);
        setTitle("Help");
    }
}
