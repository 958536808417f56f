/*
 * Copies each generated R constant the chat module uses into a static field of a nested holder
 * class, so the module's code reads ids through these names rather than through R. The holders
 * have no methods and share no state, and each field gets its value once, when its holder class is
 * first loaded. The fields are not final, so they are not compile-time constants and cannot serve
 * as switch case labels. Renaming a resource means changing its line here only, while renaming a
 * field means changing every reader.
 */
package app.resources;

/**
 * The chat module's resource ids under the names its code uses; each group is named after where
 * the code looks it up, the comment says what it holds. The title bars' buttons serve every screen
 * under one id each.
 */
public final class ResourceIds {

    /** View ids */
    public static final class Id {
        public static int content_container = R.id.content_container;
        public static int title_bar_container = R.id.title_bar_container;
    }

    /** Layouts */
    public static final class Layout {
        /**
         * Layout holds only the title bar layout; the other layouts sit in Layouts and
         * ResourceGroupL.
         */
        public static int activity_title_bar = R.layout.activity_title_bar;
    }

    /** View ids */
    public static final class LayoutIds {
        /**
         * The names from G1 to a6 are the resource names as they stand, and like every field here
         * they must follow an R.id rename by hand.
         */
        public static int G1 = R.id.G1;
        public static int I1 = R.id.I1;
        public static int J1 = R.id.J1;
        public static int K1 = R.id.K1;
        public static int L1 = R.id.L1;
        public static int N1 = R.id.N1;
        public static int a6 = R.id.a6;
        /**
         * Here the field name is not the resource name: addDiseaseButton reads R.id.add_button,
         * and the button fields below read snake_case ids, so a search for one name does not find
         * the other.
         */
        public static int addDiseaseButton = R.id.add_button;
        public static int backButton = R.id.back_button;
        public static int deleteButton = R.id.deleteButton;
        public static int descriptionInput = R.id.descriptionInput;
        public static int detailsInput = R.id.detailsInput;
        public static int diagnosisDateContainer = R.id.diagnosisDateContainer;
        public static int diagnosisDateInput = R.id.diagnosisDateInput;
        public static int diagnosisDateInputLayout = R.id.diagnosisDateInputLayout;
        public static int diseasesContent = R.id.diseasesContent;
        public static int diseasesEmptyView = R.id.diseasesEmptyView;
        public static int diseasesList = R.id.diseasesList;
        public static int e2 = R.id.e2;
        public static int editButton = R.id.edit_button;
        public static int i3 = R.id.i3;
        public static int image = R.id.image;
        public static int image_viewer_image = R.id.image_viewer_image;
        public static int image_viewer_loading = R.id.image_viewer_loading;
        public static int messageProgress = R.id.messageProgress;
        public static int messageStatus = R.id.messageStatus;
        public static int messageText = R.id.messageText;
        public static int messageTime = R.id.messageTime;
        public static int nameInput = R.id.nameInput;
        public static int nameInputLayout = R.id.nameInputLayout;
        public static int newDiseaseButton = R.id.newDiseaseButton;
        public static int optionLabel = R.id.optionLabel;
        public static int posologyInput = R.id.posologyInput;
        public static int posologyInputLayout = R.id.posologyInputLayout;
        public static int prescription_active_substances = R.id.prescription_active_substances;
        public static int prescription_date = R.id.prescription_date;
        public static int prescription_professional = R.id.prescription_professional;
        public static int resolutionDateContainer = R.id.resolutionDateContainer;
        public static int resolutionDateInput = R.id.resolutionDateInput;
        public static int saveButton = R.id.save_button;
        /**
         * saveText reads the same R.id.save_button as saveButton, so the two fields always hold
         * the same id, and a change to that resource moves both lookups.
         */
        public static int saveText = R.id.save_button;
        public static int title = R.id.title;
        public static int typingIndicator = R.id.typingIndicator;
    }

    /** Layouts */
    public static final class Layouts {
        /**
         * Unlike the view ids above, these layout fields carry their resources' camelCase names
         * unchanged.
         */
        public static int activityDisease = R.layout.activityDisease;
        public static int activityDiseases = R.layout.activityDiseases;
        public static int activityMedication = R.layout.activityMedication;
        public static int chatDate = R.layout.chatDate;
        public static int chatImageType4 = R.layout.chatImageType4;
        public static int chatImageType5 = R.layout.chatImageType5;
        /**
         * The numbers in the chat layout names follow ChatMessage's row types: 0 and 1 text, 4 and
         * 5 image, 8 and 9 text without time, 10 and 11 other, with even numbers for the
         * professional and odd ones for the user.
         */
        public static int chatMessageType0 = R.layout.chatMessageType0;
        public static int chatMessageType1 = R.layout.chatMessageType1;
        public static int chatMessageType10 = R.layout.chatMessageType10;
        public static int chatMessageType11 = R.layout.chatMessageType11;
        public static int chatTextType8 = R.layout.chatTextType8;
        public static int chatTextType9 = R.layout.chatTextType9;
        /**
         * chatTyping goes with the typingIndicator view id and the typingAnimation drawable;
         * ChatActivity shows the typing state as a type 3 row.
         */
        public static int chatTyping = R.layout.chatTyping;
        public static int item_prescription = R.layout.item_prescription;
        public static int optionItem = R.layout.optionItem;
        public static int titledSectionView = R.layout.titledSectionView;
        public static int titledView = R.layout.titledView;
    }

    /** Layouts */
    public static final class ResourceGroupL {
        public static int Q0 = R.layout.Q0;
        /**
         * The image viewer's view ids, image_viewer_image and image_viewer_loading, are kept in
         * LayoutIds rather than next to this layout.
         */
        public static int activity_image_viewer = R.layout.activity_image_viewer;
    }

    /** Strings */
    public static final class ResourceGroupP {
        public static int B1 = R.string.B1;
        public static int Y2 = R.string.Y2;
        /**
         * ChatActivity registers its ban receiver for this same action, but it reads
         * R.string.chat_broadcast_action directly rather than through this field.
         */
        public static int chat_broadcast_action = R.string.chat_broadcast_action;
        public static int m1 = R.string.m1;
        public static int notification_channel_name = R.string.notification_channel_name;
        public static int open_url_notification_title = R.string.open_url_notification_title;
        public static int pending_messages_text = R.string.pending_messages_text;
    }

    /** Strings and colours */
    public static final class Strings {
        /**
         * F1, M1 and notification_color are R.color ids, so they have to be resolved with the
         * colour lookups even though they sit among strings.
         */
        public static int F1 = R.color.F1;
        public static int M1 = R.color.M1;
        public static int dateLabel = R.string.dateLabel;
        public static int deleteDiseaseCancel = R.string.deleteDiseaseCancel;
        public static int deleteDiseaseConfirm = R.string.deleteDiseaseConfirm;
        public static int deleteDiseaseMessage = R.string.deleteDiseaseMessage;
        public static int deleteMedicationCancel = R.string.deleteMedicationCancel;
        public static int deleteMedicationConfirm = R.string.deleteMedicationConfirm;
        public static int deleteMedicationMessage = R.string.deleteMedicationMessage;
        public static int diseaseTitle = R.string.diseaseTitle;
        public static int diseasesTitle = R.string.diseasesTitle;
        public static int medicationTitle = R.string.medicationTitle;
        public static int nameRequiredError = R.string.nameRequiredError;
        public static int notification_color = R.color.notification_color;
        /**
         * Five labels indexed 0 to 4, the same range as the optionIcon drawables in ViewIds.
         */
        public static int optionLabel0 = R.string.optionLabel0;
        public static int optionLabel1 = R.string.optionLabel1;
        public static int optionLabel2 = R.string.optionLabel2;
        public static int optionLabel3 = R.string.optionLabel3;
        public static int optionLabel4 = R.string.optionLabel4;
        public static int reportEventAction = R.string.reportEventAction;
        public static int requiredFieldError = R.string.requiredFieldError;
    }

    /** Drawables */
    public static final class ViewIds {
        /**
         * Every field in ViewIds is an R.drawable id, so it suits image lookups, not findViewById.
         */
        public static int Q1 = R.drawable.Q1;
        public static int S1 = R.drawable.S1;
        public static int U1 = R.drawable.U1;
        public static int W1 = R.drawable.W1;
        public static int Y1 = R.drawable.Y1;
        public static int g2 = R.drawable.g2;
        public static int h2 = R.drawable.h2;
        public static int i2 = R.drawable.i2;
        /**
         * Three status drawables numbered 1 to 3; a row sent from ChatActivity starts with status
         * 0 until the socket reports another.
         */
        public static int messageStatus1 = R.drawable.messageStatus1;
        public static int messageStatus2 = R.drawable.messageStatus2;
        public static int messageStatus3 = R.drawable.messageStatus3;
        public static int notification_icon = R.drawable.notification_icon;
        public static int optionIcon0 = R.drawable.optionIcon0;
        public static int optionIcon1 = R.drawable.optionIcon1;
        public static int optionIcon2 = R.drawable.optionIcon2;
        public static int optionIcon3 = R.drawable.optionIcon3;
        public static int optionIcon4 = R.drawable.optionIcon4;
        public static int typingAnimation = R.drawable.typingAnimation;
        public static int x2 = R.drawable.x2;
    }
}
