package hu.brarodor.android.loginetwebshop.shopwidgetcollection;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorDivider = 2131099752;
        public static int colorTimeFrameDefaultBackground = 2131099952;
        public static int colorTimeFrameFullBackground = 2131099953;
        public static int colorTimeFrameFullLabelText = 2131099954;
        public static int colorTimeFrameFullTimeText = 2131099955;
        public static int colorTimeFrameHeaderCellText = 2131099956;
        public static int colorTimeFrameSelectedBackground = 2131099957;
        public static int colorTimeFrameUnselectedBackground = 2131099959;
        public static int deepSkyBlue = 2131100029;
        public static int kiwiGreen = 2131100082;
        public static int lightGrey = 2131100083;
        public static int warmGrey = 2131100216;
        public static int white = 2131100217;

        private color() {
        }
    }

    public static final class dimen {
        public static int margin_extra_large = 2131165523;
        public static int margin_extra_x_large = 2131165524;
        public static int margin_huge = 2131165525;
        public static int margin_large = 2131165526;
        public static int margin_medium = 2131165528;
        public static int margin_normal = 2131165529;
        public static int margin_small = 2131165531;
        public static int margin_tiny = 2131165532;
        public static int margin_x_small = 2131165533;
        public static int padding_extra_large = 2131165802;
        public static int padding_huge = 2131165803;
        public static int padding_large = 2131165804;
        public static int padding_medium = 2131165805;
        public static int padding_normal = 2131165806;
        public static int padding_small = 2131165807;
        public static int padding_tiny = 2131165808;
        public static int padding_x_small = 2131165809;
        public static int scrollable_table_cell_height = 2131165855;
        public static int scrollable_table_cell_width = 2131165856;
        public static int text_size_big = 2131165908;
        public static int text_size_large = 2131165909;
        public static int text_size_medium = 2131165910;
        public static int text_size_mini = 2131165911;
        public static int text_size_normal = 2131165912;
        public static int text_size_small = 2131165913;
        public static int text_size_tiny = 2131165914;
        public static int text_size_x_large = 2131165915;
        public static int text_size_xx_large = 2131165916;
        public static int time_frame_cell_dot_size = 2131165921;
        public static int time_frame_cell_dotted_line_gap_size = 2131165922;
        public static int time_frame_cell_height = 2131165923;
        public static int time_frame_cell_padding = 2131165924;
        public static int time_frame_cell_width = 2131165925;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_icon = 2131230817;
        public static int background_active_time_frame_cell = 2131230822;
        public static int background_default_time_frame_cell_content = 2131230837;
        public static int background_delivery_time_slot_cell = 2131230838;
        public static int background_full_time_frame_cell = 2131230841;
        public static int background_selected_time_frame_cell = 2131230853;
        public static int background_selected_time_frame_cell_content = 2131230854;
        public static int divider = 2131230968;
        public static int dotted_line = 2131230969;
        public static int mail_noti = 2131231037;
        public static int phone_noti = 2131231104;

        private drawable() {
        }
    }

    public static final class id {
        public static int calendarHeaderView = 2131296458;
        public static int calendarViewConstraintLayout = 2131296460;
        public static int cellContentConstraintLayout = 2131296484;
        public static int cellHeaderConstraintLayout = 2131296485;
        public static int containerConstraintLayout = 2131296575;
        public static int contentRecyclerView = 2131296583;
        public static int contentTableRecyclerView = 2131296585;
        public static int cornerFrameLayout = 2131296591;
        public static int dottedLineImageView = 2131296702;
        public static int emptyBlock = 2131296727;
        public static int endTimeTextView = 2131296738;
        public static int fifthDayTextView = 2131296757;
        public static int firstDayTextView = 2131296768;
        public static int fourthDayTextView = 2131296787;
        public static int horizontalRecyclerView = 2131296826;
        public static int itemLabelTextView = 2131296860;
        public static int labelTextView = 2131296871;
        public static int notiImageView = 2131297036;
        public static int priceTextView = 2131297144;
        public static int rootConstraintLayout = 2131297260;
        public static int rootRelativeLayout = 2131297263;
        public static int secondDayTextView = 2131297316;
        public static int seventhDayTextView = 2131297336;
        public static int sixthDayTextView = 2131297346;
        public static int startTimeTextView = 2131297373;
        public static int tableContentRecyclerView = 2131297423;
        public static int thirdDayTextView = 2131297480;
        public static int timeFrameRecyclerView = 2131297491;
        public static int titleTextView = 2131297504;
        public static int verticalRecyclerView = 2131297547;

        private id() {
        }
    }

    public static final class layout {
        public static int view_calendar = 2131493133;
        public static int view_calendar_header = 2131493135;
        public static int view_scrollable_table = 2131493235;
        public static int view_scrollable_table_content = 2131493236;
        public static int view_scrollable_table_content_cell = 2131493237;
        public static int view_scrollable_table_header_cell = 2131493238;
        public static int view_time_frame_cell = 2131493256;
        public static int view_time_frame_selector = 2131493258;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820622;
        public static int from = 2131820943;
        public static int full = 2131820944;
        public static int no_delivery = 2131821129;
        public static int not_available_time_frame = 2131821148;
        public static int select = 2131821346;
        public static int selected = 2131821353;

        private string() {
        }
    }
}
