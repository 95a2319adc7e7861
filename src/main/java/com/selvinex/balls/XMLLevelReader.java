/*
 * Loads every level definition from the levels/levels_data.xml asset into a list of Level objects,
 * which are then fetched by number. prepareXML must be called first to store the activity and
 * create an empty list. readXML then opens the asset through the activity's AssetManager and hands
 * a pull parser to parseLevels. parseLevels walks the document event by event, filling one Level
 * at a time and appending it to the list when its closing tag is seen.
 */
package com.selvinex.balls;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Singleton class that reads levels from an XML file.
 * All levels are stored in an XML file. 
 */

public class XMLLevelReader {
	
	String filepath = "/assets/levels/levels_data.xml";
	
	private static final String TILE_TAG = "tile";
	private static final String LEVEL_TAG = "level";
	private static final String THISLEVEL_TAG = "thislevel";
	private static final String TYPE_TAG = "type";
	private static final String NUMBALL_TAG = "balls";
	private static final String SPEED_TAG = "speed";
	private static final String WIDTH_TAG = "width";
	private static final String XSTART_TAG = "xstart";
	private static final String YSTART_TAG = "ystart";
	private static final String XMYBALL_TAG = "xmyball";
	private static final String YMYBALL_TAG = "ymyball";
	private static final String BLADE_TAG = "blade";
	private static final String XBLADE_TAG = "xblade";
	private static final String YBLADE_TAG = "yblade";
	private static final String SPIKE_TAG = "spike";
	private static final String XSPIKE_TAG = "xspike";
	private static final String YSPIKE_TAG = "yspike";
	private static final String BURNING_TAG = "burning";
	private static final String XBURNING_TAG = "xposition";
	private static final String YBURNING_TAG = "yposition";
	private static final String BALL_TAG = "ballpos";
	private static final String XBALL_TAG = "xposball";
	private static final String YBALL_TAG = "yposball";
	private static final String END_TAG = "level";
	
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	public final static XMLLevelReader INSTANCE = new XMLLevelReader();
	GameActivity activity;
	ArrayList <Level> levels_list;

	public void readXML() {
		XmlPullParserFactory parser_factory;
		XmlPullParser parser;
		InputStream inputstream = null;
		AssetManager assetM = activity.getAssets();
		try {
			parser_factory = XmlPullParserFactory.newInstance();
			parser = parser_factory.newPullParser();
			try {
				inputstream = assetM.open("levels/levels_data.xml");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser detect the encoding from the stream itself.
			parser.setInput(inputstream, null);
			try {
				// Number-format and I/O errors are printed and end the parse, and levels already
				// appended stay in the list.
				parseLevels(parser);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (XmlPullParserException e) {
			System.out.println("XML exception.");
		} finally {
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void parseLevels(XmlPullParser parser)
			throws XmlPullParserException, NumberFormatException, IOException {
		int event = parser.getEventType();
		String curr;
		// A placeholder gives the setters below a target even before the first level tag; each
		// level start tag replaces it with a fresh object.
		Level level = new Level();

		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_TAG:
				curr = parser.getName();
				if(curr.equalsIgnoreCase(LEVEL_TAG)) {
					level = new Level();
				}
				// Tile, blade, spike, burning and ballpos start tags open a new item inside the
				// current Level. The coordinate tags that follow fill that item, and the matching
				// end tag saves it.
				if(curr.equals(TILE_TAG)) {
					level.newTile();
				}
				if(curr.equals(THISLEVEL_TAG)) {
					// nextText consumes the element's text and leaves the parser on its end tag,
					// which parser.next() then skips, so the END_TAG branch never sees value
					// elements.
					level.setLevel(Integer.parseInt(parser.nextText()));
				}
				if(curr.equals(TYPE_TAG)) {
					level.setType(Integer.parseInt(parser.nextText()));
				}
				if(curr.equals(NUMBALL_TAG)) {
					level.setNum_of_balls(Integer.parseInt(parser.nextText()));
				}
				if(curr.equals(SPEED_TAG)) {
					level.setSpeed(Integer.parseInt(parser.nextText()));
				}
				if(curr.equals(WIDTH_TAG)) {
					level.setTileWidth(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(XSTART_TAG)) {
					level.setXStartingTile(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(YSTART_TAG)) {
					level.setYStartingTile(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(XMYBALL_TAG)) {
					level.setMyBallX(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(YMYBALL_TAG)) {
					level.setMyBallY(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(BLADE_TAG)) {
					level.newBlade();
				}
				if(curr.equals(XBLADE_TAG)) {
					level.setXBlade(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(YBLADE_TAG)) {
					level.setYBlade(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(SPIKE_TAG)) {
					level.newSpike();
				}
				if(curr.equals(XSPIKE_TAG)) {
					level.setXSpike(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(YSPIKE_TAG)) {
					level.setYSpike(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(BURNING_TAG)) {
					level.newBurningPlatform();
				}
				if(curr.equals(XBURNING_TAG)) {
					level.setXBurningPlatform(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(YBURNING_TAG)) {
					level.setYBurningPlatform(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(BALL_TAG)) {
					level.newBall();
				}
				if(curr.equals(XBALL_TAG)) {
					level.setXBall(Float.parseFloat(parser.nextText()));
				}
				if(curr.equals(YBALL_TAG)) {
					level.setYBall(Float.parseFloat(parser.nextText()));
				}
				break;

			case XmlPullParser.END_TAG:
				curr = parser.getName();
				if(curr.equalsIgnoreCase(TILE_TAG)) {
					level.saveTile();
				}
				if(curr.equalsIgnoreCase(BLADE_TAG)) {
					level.saveBlade();
				}
				if(curr.equalsIgnoreCase(SPIKE_TAG)) {
					level.saveSpike();
				}
				if(curr.equalsIgnoreCase(BURNING_TAG)) {
					level.saveBurningPlatform();
				}
				if(curr.equalsIgnoreCase(BALL_TAG)) {
					level.saveBall();
				}
				if(curr.equals(LEVEL_TAG)) {
					// The Level is appended only here, so list order follows document order, not
					// the thislevel value.
					levels_list.add(level);
				}
			}
			event = parser.next();
		}
	}
	
	public Level getLevel(int level_num) {
		// Level numbers are 1-based positions in the list, so getLevel(1) returns index 0, the
		// first level in the file.
		return levels_list.get(level_num - 1);
	}

	public static void prepareXML(GameActivity activity) {
		// Each call replaces the list, so levels read earlier are discarded.
		XMLLevelReader.getInstance().activity = activity;
		XMLLevelReader.getInstance().levels_list = new ArrayList <Level>();
	}

	public static XMLLevelReader getInstance() {
		return INSTANCE;
	}

}
