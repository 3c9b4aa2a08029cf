/*
 * Converts network response objects into the app's model objects and adds small helpers for
 * cursors, boxed types, equality and text spans. Most conversion methods check every field they
 * need first, and throw PlainIoException when one is null or empty or does not parse as a UUID.
 * toUuidModel turns that exception into a null result, and toColorScheme falls back to a default
 * instead of throwing. No state is shared, so the methods can be called in any order, and the
 * public int arrays are fixed lists of attribute ids.
 */
package app.pipeline;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import com.alnolin.common.legolife.R;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import app.setdetail.BuildingInstructionDto;
import app.setdetail.BuildingInstructionModel;
import app.setdetail.InspirationalBuildDto;
import app.setdetail.InspirationalBuildModel;
import feed.HubCampaignResponse;
import leaf.campaign.response.ActiveLanviNixResponse;
import leaf.campaign.response.AuthorDataResponse;
import leaf.campaign.response.ContributionImageResponse;
import leaf.campaign.response.ContributionImageUrls;
import leaf.campaign.response.ContributionsDataResponse;
import leaf.campaign.response.InActiveLanviNixDataResponse;
import leaf.campaign.response.LanviNix;
import leaf.campaign.response.LeafContribution;
import content.ColorPalette;
import app.errors.PlainIoException;
import hub.campaign.HubCampaignSubSection;
import hub.campaign.HubSubSectionResponse;
import app.data.theme.ImageResponse;
import app.model.AuthorModel;
import app.model.SectionModel;
import app.profile.color.ProfileColor;

/**
 * Static helpers.
 */
public class Utils {
    /**
     * Each array lists attribute ids in a fixed order, so the position of an id in the array is
     * the index used to read that attribute. Reordering or inserting entries shifts every later
     * index.
     */
    public static final int[] ATTRS_NAME_ID_TAG = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] ATTRS_NAME_TAG = {android.R.attr.name, android.R.attr.tag};
    /**
     * Mixes framework ids (android.R.attr) with the app's own R.attr ids, so both forms of color,
     * alpha and lStar appear as separate positions.
     */
    public static final int[] ATTRS_COLOR_ALPHA_LSTAR = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] ATTRS_FONT_PROVIDER = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] ATTRS_FONT = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] ATTRS_GRADIENT = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] ATTRS_COLOR_OFFSET = {android.R.attr.color, android.R.attr.offset};

    public Utils() {
    }

    /**
     * Looks up the name as given and then wrapped in backticks, so a column reported as `title`
     * still matches "title". Returns an index of zero or more, or throws IllegalArgumentException
     * naming the missing column.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`");
            if (columnIndex < 0) {
                columnIndex = -1;
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // If reading the column names fails, the message says "unknown" instead of hiding the
        // original lookup failure behind a second exception.
        String available = "unknown";
        try {
            String[] columnNames = cursor.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(columnNames, "c.columnNames");
            available = String.join(", ", columnNames);
        } catch (Exception e) {
            // the column list is only used for the message
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + available);
    }

    /**
     * Succeeds only when filename, fileSize, a thumbnail with a non-null URI and url are all
     * present. Any one missing throws PlainIoException, and no partial model is built.
     */
    public static final BuildingInstructionModel toDownloadModel(BuildingInstructionDto dto) throws PlainIoException {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        if (dto.getFilename() != null && dto.getFileSize() != null) {
            ImageResponse thumbnail = dto.getThumbnail();
            if ((thumbnail != null ? thumbnail.getUri() : null) != null && dto.getUrl() != null) {
                String filename = dto.getFilename();
                // fileSize was checked for null above, so unboxing it to int here cannot fail.
                int fileSize = dto.getFileSize();
                Uri thumbnailUrl = dto.getThumbnail().getUri();
                Uri url = dto.getUrl();
                return new BuildingInstructionModel(filename, fileSize, thumbnailUrl, url);
            }
        }
        throw new PlainIoException();
    }

    /**
     * Both a missing field and an id that is not a valid UUID string, such as "abc", end in the
     * same PlainIoException, so callers cannot tell the two apart.
     */
    public static final SectionModel toDataModel(HubCampaignResponse dto) throws PlainIoException {
        if (dto.getId() == null || dto.getTitle() == null || dto.getSubtitle() == null) {
            throw new PlainIoException();
        }
        UUID id;
        try {
            id = UUID.fromString(dto.getId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        Intrinsics.checkNotNullExpressionValue(id, "id");
        String title = dto.getTitle();
        String subtitle = dto.getSubtitle();
        return new SectionModel(id, title, subtitle);
    }

    /**
     * Gives null for any response that toDataModel rejects, which lets callers filter out bad
     * entries instead of handling the exception.
     */
    public static final SectionModel toUuidModel(HubCampaignResponse hubCampaignResponse) {
        SectionModel model = null;
        try {
            model = toDataModel(hubCampaignResponse);
        } catch (PlainIoException e) {
            // invalid data yields null
        }
        return model;
    }

    /**
     * Only delegates to toUuidModel, so both names give the same result.
     */
    public static final SectionModel toUuidModelOrNull(HubCampaignResponse hubCampaignResponse) {
        return toUuidModel(hubCampaignResponse);
    }

    /**
     * Requires a non-empty section tag and all three thumbnail strings. An empty tag "" is
     * rejected just like null.
     */
    public static final HubCampaignSubSection toUuidModelOrNull(HubSubSectionResponse dto) throws PlainIoException {
        String id = dto.getSectionTag();
        boolean enabledByDefault = false;
        if ((id != null && id.length() != 0 ? 0 : 1) != 0 || dto.getThumbnail() == null || dto.getThumbnail().getDisabled() == null || dto.getThumbnail().getSelected() == null
                || dto.getThumbnail().getUnselected() == null) {
            throw new PlainIoException();
        }
        String sectionId = dto.getSectionTag();
        // The three strings are only checked for null, so any non-null text, even an empty one,
        // becomes a Uri here.
        Uri disabled = Uri.parse(dto.getThumbnail().getDisabled());
        Uri selected = Uri.parse(dto.getThumbnail().getSelected());
        Uri unselected = Uri.parse(dto.getThumbnail().getUnselected());
        Boolean enabled = dto.isDisabled();
        // A missing disabled flag counts as enabled.
        boolean isEnabled = enabled != null ? enabled.booleanValue() : enabledByDefault;
        Intrinsics.checkNotNullExpressionValue(disabled, "parse(thumbnail.disabled)");
        Intrinsics.checkNotNullExpressionValue(selected, "parse(thumbnail.selected)");
        Intrinsics.checkNotNullExpressionValue(unselected, "parse(thumbnail.unselected)");
        return new HubCampaignSubSection(sectionId, isEnabled, disabled, selected, unselected, false);
    }

    /**
     * Needs a title, a thumbnail URI, a description and an image list. Images without a URI are
     * dropped; for example, three images with two null URIs leave a list of one. If none keep a
     * URI, it throws.
     */
    public static final InspirationalBuildModel toThumbnailModel(InspirationalBuildDto dto) throws PlainIoException {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        if (dto.getTitle() != null) {
            ImageResponse thumbnail = dto.getThumbnail();
            if ((thumbnail != null ? thumbnail.getUri() : null) != null && dto.getDescription() != null && dto.getImages() != null) {
                Iterable<ImageResponse> images = (Iterable) dto.getImages();
                ArrayList uris = new ArrayList<>();
                for (ImageResponse image : images) {
                    Uri uri = image.getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
                if (!uris.isEmpty()) {
                    String name = dto.getTitle();
                    Uri thumbnailUrl = dto.getThumbnail().getUri();
                    String description = dto.getDescription();
                    // Walks the image list a second time and builds the same filtered URI list
                    // that was just checked for being non-empty.
                    Iterable<ImageResponse> images1 = (Iterable) dto.getImages();
                    ArrayList imageUris = new ArrayList<>();
                    for (ImageResponse image : images1) {
                        Uri imageUri = image.getUri();
                        if (imageUri != null) {
                            imageUris.add(imageUri);
                        }
                    }
                    return new InspirationalBuildModel(name, thumbnailUrl, description, imageUris);
                }
            }
        }
        throw new PlainIoException();
    }

    /**
     * Builds a LanviNix with count 0 and false as its last flag, while toActiveChallengeModel
     * passes the timer and true. The id must be non-empty and also parse as a UUID.
     */
    public static final LanviNix toAlbumModel(InActiveLanviNixDataResponse dto) throws PlainIoException {
        String id = dto.getChallengeId();
        if ((id != null && id.length() != 0 ? 0 : 1) != 0 || dto.getTitle() == null || dto.getImageUrl() == null) {
            throw new PlainIoException();
        }
        UUID uuid;
        try {
            uuid = UUID.fromString(dto.getChallengeId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        String title = dto.getTitle();
        Uri imageUrl = dto.getImageUrl();
        Intrinsics.checkNotNullExpressionValue(uuid, "id");
        return new LanviNix(uuid, 0, title, imageUrl, false);
    }

    /**
     * Never returns null. A null palette, or any one of its four colors missing, yields
     * ProfileColor.DEFAULT_CALLBACK.
     */
    public static final ProfileColor toColorScheme(ColorPalette palette) {
        ProfileColor profileColor;
        if (palette != null && palette.getPrimary() != null && palette.getSecondary() != null && palette.getAccent() != null && palette.getBorder() != null) {
            String primary = palette.getPrimary();
            String secondary = palette.getSecondary();
            String accent = palette.getAccent();
            String border = palette.getBorder();
            // The third color is always the fixed string "B2ECFF", whatever the palette holds.
            profileColor = new ProfileColor(primary, secondary, "B2ECFF", accent, border);
        } else {
            Parcelable.Creator<ProfileColor> creator = ProfileColor.CREATOR;
            profileColor = ProfileColor.DEFAULT_CALLBACK;
        }
        return profileColor;
    }

    /**
     * Maps each primitive class, void included, to its boxed class; for example int.class gives
     * Integer.class. Any other class, including boxed ones, is returned as it is.
     */
    public static Class wrap(Class cls) {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Character.TYPE) {
            return Character.class;
        }
        if (cls == Boolean.TYPE) {
            return Boolean.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        return cls == Void.TYPE ? Void.class : cls;
    }

    /**
     * True when both are the same reference, including both null. A null first with a non-null
     * second gives false; otherwise the result comes from first.equals(second).
     */
    public static boolean objectsEqual(Object first, Object second) {
        boolean equal = true;
        if (first != second) {
            if (first != null) {
                if (!first.equals(second)) {
                    return false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    /**
     * Fails with PlainIoException when data is missing, the id is empty or not a UUID, or title or
     * imageUrl is null.
     */
    public static final LanviNix toActiveChallengeModel(ActiveLanviNixResponse response) throws PlainIoException {
        if (response.getData() != null) {
            String id = response.getData().getChallengeId();
            // Requires a timer above zero, so a challenge whose time is up throws.
            if ((id != null && id.length() != 0 ? 0 : 1) == 0 && response.getData().getTimer() != null && response.getData().getTimer().intValue() > 0
                    && response.getData().getTitle() != null && response.getData().getImageUrl() != null) {
                UUID uuid;
                try {
                    uuid = UUID.fromString(response.getData().getChallengeId());
                } catch (IllegalArgumentException e) {
                    throw new PlainIoException();
                }
                // The timer value, for example 120, is what goes into the model's count argument;
                // this is why the timer had to be checked for null before unboxing.
                Integer contributionCount = response.getData().getTimer();
                Uri imageUrl = response.getData().getImageUrl();
                String title = response.getData().getTitle();
                Intrinsics.checkNotNullExpressionValue(uuid, "id");
                int count = contributionCount;
                return new LanviNix(uuid, count, title, imageUrl, true);
            }
        }
        throw new PlainIoException();
    }

    /**
     * An image list that is present but empty is rejected here. Images whose URLs are missing are
     * only skipped further down, so the resulting URI list can still end up empty.
     */
    public static final LeafContribution toContributionModel(ContributionsDataResponse dto) throws PlainIoException {
        if (dto.getId() == null || dto.getTitle() == null || dto.getImages() == null || dto.getImages().isEmpty()) {
            throw new PlainIoException();
        }
        UUID id;
        try {
            id = UUID.fromString(dto.getId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        Intrinsics.checkNotNullExpressionValue(id, "id");
        String title = dto.getTitle();
        String description = dto.getDescription();
        // A missing description becomes "" so the model never holds a null description.
        String str = description == null ? "" : description;
        Iterable<ContributionImageResponse> images = (Iterable) dto.getImages();
        ArrayList arrayList = new ArrayList<>();
        for (ContributionImageResponse contributionImage : images) {
            ContributionImageUrls urls = contributionImage.getImageUrls();
            ImageResponse link;
            Uri uri;
            if (urls != null && (link = urls.getImage()) != null) {
                uri = link.getUri();
            } else {
                uri = null;
            }
            if (uri != null) {
                arrayList.add(uri);
            }
        }
        boolean animated;
        // Animated only when the system tags contain "PreferredPresentationModeGIF" and there are
        // at least two images. A single image with that tag stays static.
        if (dto.getSystemTags() != null && dto.getSystemTags().contains("PreferredPresentationModeGIF")) {
            List<ContributionImageResponse> imageList = dto.getImages();
            animated = true;
            // The images were already checked to be non-null and non-empty, so the fallback of 1
            // cannot apply here, and the test is really on the image count.
            if ((imageList != null ? imageList.size() : 1) <= 1) {
                animated = false;
            }
        } else {
            animated = false;
        }
        AuthorDataResponse author = dto.getAuthor();
        // The author is checked only after the images are processed, but a missing author or
        // author field still rejects the whole contribution.
        if (author == null || author.getId() == null || author.getAvatarUrl() == null || author.getName() == null) {
            throw new PlainIoException();
        }
        UUID authorId;
        try {
            authorId = UUID.fromString(author.getId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        Intrinsics.checkNotNullExpressionValue(authorId, "id");
        Uri avatarUrl = author.getAvatarUrl();
        String displayName = author.getName();
        AuthorModel authorModel = new AuthorModel(authorId, avatarUrl, displayName);
        // culture is not checked and may be passed on as null.
        String culture = dto.getCulture();
        return new LeafContribution(id, title, str, arrayList, animated, authorModel, culture);
    }

    // Removes an identical span on the same range before setting the new one.
    public static void setSpanReplacing(SpannableStringBuilder builder, Object span, int start, int end) {
        // getSpans returns every span of the same class that overlaps the range. Only those with
        // exactly the same start, end and flag value 33 are removed, so overlapping spans with
        // other bounds are kept.
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    /**
     * Gives the same result as objectsEqual, written as one expression.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }
}
