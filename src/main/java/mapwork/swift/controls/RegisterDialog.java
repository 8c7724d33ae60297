/*
 * Dialog that stores a typed serial in the "swift" preferences and closes only if
 * Setting.CheckSnActivation accepts it; otherwise it shows an error line and stays open. Cancel
 * closes it without storing anything.
 */
package mapwork.swift.controls;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import mapwork.swift.system.Setting;

public class RegisterDialog extends Dialog
{
	public RegisterDialog(Context context)
	{
		super(context);
		setTitle("注册");
		EditText sn = new EditText(context);
		// Standard ids let callers find the field and the register button without keeping
		// references.
		sn.setId(android.R.id.edit);
		TextView message = new TextView(context);
		Button register = new Button(context);
		register.setId(android.R.id.button1);
		register.setText("注册");
		register.setOnClickListener(v -> {
			// commit writes synchronously, so the check that reads the same preference right after
			// sees the new value.
			context.getSharedPreferences("swift", Context.MODE_PRIVATE).edit().putString("sn", sn.getText().toString()).commit();
			if (Setting.CheckSnActivation())
				dismiss();
			else
				message.setText("序列号无效");
		});
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(v -> dismiss());
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(sn);
		layout.addView(message);
		layout.addView(register);
		layout.addView(cancel);
		setContentView(layout);
	}
}
