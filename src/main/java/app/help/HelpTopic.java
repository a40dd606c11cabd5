/*
 * Gson-mapped short help entry carrying just its help_id and title, both exposed through getters.
 */
package app.help;

import com.google.gson.annotations.SerializedName;

public class HelpTopic {
    @SerializedName("help_id")
    public String helpId;

    @SerializedName("title")
    public String title;

    public String getHelpId() {
        return helpId;
    }

    public String getTitle() {
        return title;
    }
}
