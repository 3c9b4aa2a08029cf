package app.syvebex;

/**
 * The invite processInvites picked: its project, the template (language) the survey address
 * carries, and whether it is a comment card rather than a survey.
 */
public final class InviteTarget {

    public final int projectId;
    public final int templateId;
    public final boolean commentOnly;

    public InviteTarget(int projectId, int templateId, boolean commentOnly) {
        this.projectId = projectId;
        this.templateId = templateId;
        this.commentOnly = commentOnly;
    }
}
