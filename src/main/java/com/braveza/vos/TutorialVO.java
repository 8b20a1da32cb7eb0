/*
 * Describes one tutorial entry: whether it is a video, an ID, and HTML content to display. The
 * only constructor sets the video flag. The ID starts null, and the content starts as a fixed HTML
 * document until setContent replaces it.
 */
package com.braveza.vos;

import com.braveza.vos.base.BaseVO;

public class TutorialVO extends BaseVO {

    public boolean isVideo;
    public String tutorialID;
    /**
     * Every new instance starts with this same document, so a tutorial whose content is never set
     * shows this text rather than nothing.
     */
    public String content="<html>\n" +
            "<HEAD>\t\n" +
            "</HEAD>\n" +
            "<BODY>\n" +
            "\t<h4>\n" +
            "\t\t<P>\n" +
            "\t\t\tResearchers at Purdue University in Indiana believe the\n" +
            "material, which is based on a perovskite mineral, may\n" +
            "help in early diagnosis of neurological diseases such as\n" +
            "Parkinson’s, and could even unlock science-fiction\n" +
            "concepts like downloading the contents of the brain.\n" +
            "\n" +
            "These are still a long way off, but the team, led by\n" +
            "Daniel Hartwell, believes that it represents a\n" +
            "important step towards this goal.\n" +
            "\t\t</P>\n" +
            "\n" +
            "\t\t<p  style=\"background-color:powderblue;\">Part of a project to develop a synthetic material\n" +
            "that “thinks” like brain matter, the material can\n" +
            "“listen” to brain functions</p>\n" +
            "\n" +
            "\n" +
            "\t\t\t<P>\n" +
            "\t\t\tResearchers at Purdue University in Indiana believe the\n" +
            "material, which is based on a perovskite mineral, may\n" +
            "help in early diagnosis of neurological diseases such as\n" +
            "Parkinson’s, and could even unlock science-fiction\n" +
            "concepts like downloading the contents of the brain.\n" +
            "\n" +
            "These are still a long way off, but the team, led by\n" +
            "Daniel Hartwell, believes that it represents a\n" +
            "important step towards this goal.\n" +
            "\t\t</P>\n" +
            "\t</h4>\n" +
            "</BODY>\n" +
            "</html>";

    /**
     * The video flag is fixed at construction but can be changed later through setVideo.
     */
    public TutorialVO(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public String getContent() {
        return content;
    }

    public String getTutorialID() {
        return tutorialID;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTutorialID(String tutorialID) {
        this.tutorialID = tutorialID;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

}
