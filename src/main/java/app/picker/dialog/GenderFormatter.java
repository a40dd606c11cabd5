/*
 * Maps a gender code string to a Chinese label.
 */
package app.picker.dialog;

import android.text.TextUtils;

public class GenderFormatter {

    public String unknownCode = "9";
    public String maleCode = "1";
    public String femaleCode = "2";


    /***
     * 1 =男 ；2=女； 其他=未知；
     */
    public String toGenderLabel(String gender){
        // TextUtils.equals accepts null, so null or any code other than maleCode and femaleCode
        // yields the unknown label.
        if(TextUtils.equals(maleCode,gender)){
            return "男";
        }else if(TextUtils.equals(femaleCode,gender)){
            return "女";
        }else{
            return "未知";
        }
    }
}
