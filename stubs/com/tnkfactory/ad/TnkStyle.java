// Stand-in for the TNK SDK's offer wall style: the fields that the app sets. Not TNK's code.
package com.tnkfactory.ad;

public final class TnkStyle {
	public static final class AdWall {
		public static int background;

		public static final class Header {
			public static int background;
			public static int height;
		}

		public static final class Item {
			public static int background;
			public static int backgroundColor;

			public static final class Title {
				public static int textColor;
				public static int textSize;
			}

			public static final class Subtitle {
				public static int textColor;
				public static int textSize;
			}

			public static final class Tag {
				public static final class Free {
					public static int backgroundColor;
				}

				public static final class Confirm {
					public static int backgroundColor;
				}
			}
		}

		public static final class Dialog {
			public static int backgroundColor;

			public static final class Body {
				public static int backgroundColor;
			}

			public static final class Highlight {
				public static int textColor;
				public static int textSize;
			}

			public static final class Header {
				public static int backgroundColor;

				public static final class Title {
					public static int textColor;
					public static int textSize;
				}

				public static final class Subtitle {
					public static int textColor;
					public static int textSize;
				}
			}
		}
	}
}
