/*
 * Numeric text field that accepts only digits and dots, then trims input after each edit to keep
 * one dot, at most three fraction digits and a bounded length. The input filter rejects bad
 * characters at insertion. A TextWatcher records the pre-change text in temp and then runs
 * judgeNumber on the edited text. Each rejecting branch in judgeNumber deletes the one character
 * before the cursor, resets the text and restores the cursor.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import com.selrotix.tanwinpb.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalEditText extends AppCompatEditText {

	Pattern mPattern;

	/**
	 * Read from the styled attributes. maxLength caps digit-only text, and maxLength plus three
	 * caps text that contains a dot.
	 */
	private int mDecimalNumber = 3;
	private int maxLength = 6;
	private static final int DEFAULT_DECIMAL_NUMBER = 3;
	private static final int DEFAULT_MAXLENGTH = 6;

	private int editStart;
	private int editEnd;
	private CharSequence temp;
	private final int beforeMaxNum = 8;

	private final int afterMaxNum = 11;
	private Context context;

	public DecimalEditText(Context context) {
	    this(context, null, R.attr.editTextStyle);
	}

	public DecimalEditText(Context context, AttributeSet attrs) {
	    this(context, attrs, R.attr.editTextStyle);
	}


	public DecimalEditText(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
		this.context = context;
	    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText);//引入自定义属性
	    // 第 0 项为小数位数，第 1 项为最大长度
	    mDecimalNumber = typedArray.getInt(0, DEFAULT_DECIMAL_NUMBER);
	    maxLength = typedArray.getInt(1, DEFAULT_MAXLENGTH);
	    typedArray.recycle();
		// Matches any run of digits and dots, including an empty one, so deletions always pass the
		// filter.
		mPattern = Pattern.compile("([0-9]|\\.)*");

		addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
				temp = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				judgeNumber(s);
			}
		});

		setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

				/*只允许输入数字和小数点*/
				Matcher matcher = mPattern.matcher(source);
				if (!matcher.matches()) {
					// Returning an empty string drops the whole inserted chunk, so pasting "1a"
					// inserts nothing; returning null keeps it.
					return "";
				}
				return null;
			}
		} });
	}

	/**
	 * 判断输入内容是否大于规定
	 * @param editable
	 */
	public void judgeNumber(Editable editable) {
		// Cursor position after the edit; editStart - 1 is the character just before it.
		editStart = getSelectionStart();
		editEnd = getSelectionEnd();
		//统计小数点个数
		String[] inputString = editable.toString().split("");
		int b = 0;
		for (String s : inputString) {
			if (s.equals(".")){
				b++;
			}
		}
		//只输入.，则不显示
		if (temp.toString().equals(".")){
			// Any exception from the delete or the cursor reset is swallowed, and the text is left
			// as it stands.
			try {
				editable.delete(
						editStart - 1,
						editEnd);
				int tempSelection = editStart;
				setText(editable);
				setSelection(tempSelection);
			} catch (Exception e) {

			}

			return;
		}
		if(temp.toString().contains(".")){//输入内容已经包含小数点
			//光标移动
			String[] inputStrings = editable.toString().split("\\.");
			// split drops trailing empty pieces, so "1.2.3" gives 3 pieces and a count of 2, while
			// "1.." gives one piece and a count of 0.
			int twoPointerCount = temp.toString().split("\\.").length-1;
			if (twoPointerCount == 2){
				editable.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				setText(editable);
				setSelection(tempSelection);
				return;
			}
			else if (inputStrings.length == 1 || (inputStrings[inputStrings.length-1]).length() <= 3){
				// With the default maxLength of 6, this allows up to 9 characters once a dot is
				// present.
				if(temp.length() > maxLength + 3){
					editable.delete(
							editStart - 1,
							editEnd);
					int tempSelection = editStart;
					setText(editable);
					setSelection(tempSelection);
					Toast.makeText(context, "超出最大输入限制", Toast.LENGTH_SHORT).show();
					return;
				}else if (b==2){
					editable.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					setText(editable);
					setSelection(tempSelection);
					return;
				}
			} else {
				editable.delete(
						editStart - 1,
						editEnd);
				int tempSelection = editStart;
				setText(editable);
				setSelection(tempSelection);
				return;
			}
		}else if(!temp.toString().contains(".")){//不包含小数点
			//限制不能输入过多整数
			if(temp.length() > maxLength   ){
				editable.delete(
						editStart - 1,
						editEnd);
				int tempSelection = editStart;
				setText(editable);
				setSelection(tempSelection);
				Toast.makeText(context, "超出最大输入限制", Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}



}
