/*
 * Parses an embedded JSON document once, in a lazily created single instance, and derives
 * per-version lookup structures from it. Each top-level key "version-N" holds a 31-entry
 * replacement list and a table that maps decimal character codes to [bit length, code bits]. On
 * its first call, each of the three getters builds a map from version number to its structure for
 * every key and caches it in a field. It then returns the entry asked for, or null when that
 * version is absent. The Huffman tree serves bit-by-bit decoding in PayloadDecoder, and the
 * character-to-code map serves the opposite direction; any failure reaches callers as a
 * PayloadException.
 */
package com.telranix.payload;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class HuffmanTables
{
	/**
	 * Every version must list exactly this many replacements, because the decoder reads them with
	 * leaf values 1 to 31 as indices 0 to 30.
	 */
	private static final int REPLACEMENT_COUNT = 31;

	/**
	 * Parsed once by the constructor and only read afterwards; all three getters walk its
	 * top-level keys.
	 */
	private JSONObject json;
	
	/**
	 * Caches keyed by the number after the hyphen in each top-level key; each stays null until its
	 * getter first runs, and from then on it holds every version at once.
	 */
	private Map<Integer,String[]> replacements;
	private Map<Integer,HuffmanNode> huffmanTrees;
	private Map<Integer, Map<Character,HuffmanCode>> huffmanCodes;

	private static HuffmanTables instance;
	
	/**
	 * The first call creates the instance, which parses the JSON; if the constructor throws, the
	 * field stays null and the next call tries again.
	 */
	static HuffmanTables getInstance() throws PayloadException
	{
		if (instance == null)
			instance = new HuffmanTables();
		return instance;
	}
	
	String[] getReplacements(int version) throws PayloadException
	{
		try
		{
			if (replacements == null)
			{
				replacements = new HashMap<Integer, String[]>();
				Iterator<String> keys = json.keys();
				while (keys.hasNext())
				{
					String key = keys.next();
					// "version-1" splits on the hyphen into "version" and "1", giving 1; a key
					// without a hyphen throws here, and that exception is wrapped in the catch
					// below.
					Integer v = Integer.parseInt(key.split("-")[1]);
					JSONArray replacementsArray = json.getJSONObject(key).getJSONArray("replacements");
					int count = replacementsArray.length();
					// This local array shadows the field, which is why the map is reached through
					// this.replacements further down.
					String[] replacements = new String[count];
					// A count other than 31 stops the whole build rather than skipping that
					// version.
					if (count != REPLACEMENT_COUNT)
						throw new PayloadException("Invalid number of replacements: " + count);
					for (int i = 0; i < count; i++)
					{
						replacements[i] = replacementsArray.getString(i);
					}
					this.replacements.put(v, replacements);
				}
			}
			// Null for a version with no key, which decompress reports as an unknown version.
			return replacements.get(version);
		}
		catch (PayloadException e)
		{
			// Rethrown unchanged so the count message is not wrapped in a second PayloadException.
			throw e;
		}
		catch (Exception e)
		{
			throw new PayloadException(e);
		}
	}
	
	private HuffmanTables() throws PayloadException
	{
		try
		{
			// One top-level entry, version-1, holding 31 replacement strings and a huffman object.
			// Its keys are decimal character codes and its values are [length, value], where the
			// code is the low length bits of value read from the most significant end.
			json = new JSONObject(new JSONTokener(
 "{\n" + 
 "	\"version-1\" :\n" + 
 "	{\n" + 
 "		\"replacements\" :\n" + 
 "		[\n" + 
 "			\"%20\",\n" + 
 "			\";;;\",\n" + 
 "			\"%3B\",\n" + 
 "			\"%2C\",\n" + 
 "			\"und\",\n" + 
 "			\"fin\",\n" + 
 "			\"ed;\",\n" + 
 "			\"%28\",\n" + 
 "			\"%29\",\n" + 
 "			\"%3A\",\n" + 
 "			\"/53\",\n" + 
 "			\"ike\",\n" + 
 "			\"Web\",\n" + 
 "			\"0;\",\n" + 
 "			\".0\",\n" + 
 "			\"e;\",\n" + 
 "			\"on\",\n" + 
 "			\"il\",\n" + 
 "			\"ck\",\n" + 
 "			\"01\",\n" + 
 "			\"in\",\n" + 
 "			\"Mo\",\n" + 
 "			\"fa\",\n" + 
 "			\"00\",\n" + 
 "			\"32\",\n" + 
 "			\"la\",\n" + 
 "			\".1\",\n" + 
 "			\"ri\",\n" + 
 "			\"it\",\n" + 
 "			\"%u\",\n" + 
 "			\"le\"\n" + 
 "		],\n" + 
 "		\"huffman\" : \n" + 
 "		{ \n" + 
 "			\"1\":[4,15],\n" + 
 "			\"110\":[8,239],\n" + 
 "			\"74\":[8,238],\n" + 
 "			\"57\":[7,118],\n" + 
 "			\"56\":[7,117],\n" + 
 "			\"71\":[8,233],\n" + 
 "			\"25\":[8,232],\n" + 
 "			\"101\":[5,28],\n" + 
 "			\"104\":[7,111],\n" + 
 "			\"4\":[7,110],\n" + 
 "			\"105\":[6,54],\n" + 
 "			\"5\":[7,107],\n" + 
 "			\"109\":[7,106],\n" + 
 "			\"103\":[9,423],\n" + 
 "			\"82\":[9,422],\n" + 
 "			\"26\":[8,210],\n" + 
 "			\"6\":[7,104],\n" + 
 "			\"46\":[6,51],\n" + 
 "			\"97\":[6,50],\n" + 
 "			\"111\":[6,49],\n" + 
 "			\"7\":[7,97],\n" + 
 "			\"45\":[7,96],\n" + 
 "			\"59\":[5,23],\n" + 
 "			\"15\":[7,91],\n" + 
 "			\"11\":[8,181],\n" + 
 "			\"72\":[8,180],\n" + 
 "			\"27\":[8,179],\n" + 
 "			\"28\":[8,178],\n" + 
 "			\"16\":[7,88],\n" + 
 "			\"88\":[10,703],\n" + 
 "			\"113\":[11,1405],\n" + 
 "			\"89\":[12,2809],\n" + 
 "			\"107\":[13,5617],\n" + 
 "			\"90\":[14,11233],\n" + 
 "			\"42\":[15,22465],\n" + 
 "			\"64\":[16,44929],\n" + 
 "			\"0\":[16,44928],\n" + 
 "			\"81\":[9,350],\n" + 
 "			\"29\":[8,174],\n" + 
 "			\"118\":[8,173],\n" + 
 "			\"30\":[8,172],\n" + 
 "			\"98\":[8,171],\n" + 
 "			\"12\":[8,170],\n" + 
 "			\"99\":[7,84],\n" + 
 "			\"117\":[6,41],\n" + 
 "			\"112\":[6,40],\n" + 
 "			\"102\":[9,319],\n" + 
 "			\"68\":[9,318],\n" + 
 "			\"31\":[8,158],\n" + 
 "			\"100\":[7,78],\n" + 
 "			\"84\":[6,38],\n" + 
 "			\"55\":[6,37],\n" + 
 "			\"17\":[7,73],\n" + 
 "			\"8\":[7,72],\n" + 
 "			\"9\":[7,71],\n" + 
 "			\"77\":[7,70],\n" + 
 "			\"18\":[7,69],\n" + 
 "			\"65\":[7,68],\n" + 
 "			\"48\":[6,33],\n" + 
 "			\"116\":[6,32],\n" + 
 "			\"10\":[7,63],\n" + 
 "			\"121\":[8,125],\n" + 
 "			\"78\":[8,124],\n" + 
 "			\"80\":[7,61],\n" + 
 "			\"69\":[7,60],\n" + 
 "			\"119\":[7,59],\n" + 
 "			\"13\":[8,117],\n" + 
 "			\"79\":[8,116],\n" + 
 "			\"19\":[7,57],\n" + 
 "			\"67\":[7,56],\n" + 
 "			\"114\":[6,27],\n" + 
 "			\"83\":[6,26],\n" + 
 "			\"115\":[6,25],\n" + 
 "			\"14\":[6,24],\n" + 
 "			\"122\":[8,95],\n" + 
 "			\"95\":[8,94],\n" + 
 "			\"76\":[7,46],\n" + 
 "			\"24\":[7,45],\n" + 
 "			\"37\":[7,44],\n" + 
 "			\"50\":[5,10],\n" + 
 "			\"51\":[5,9],\n" + 
 "			\"108\":[6,17],\n" + 
 "			\"22\":[7,33],\n" + 
 "			\"120\":[8,65],\n" + 
 "			\"66\":[8,64],\n" + 
 "			\"21\":[7,31],\n" + 
 "			\"106\":[7,30],\n" + 
 "			\"47\":[6,14],\n" + 
 "			\"53\":[5,6],\n" + 
 "			\"49\":[5,5],\n" + 
 "			\"86\":[8,39],\n" + 
 "			\"85\":[8,38],\n" + 
 "			\"23\":[7,18],\n" + 
 "			\"75\":[7,17],\n" + 
 "			\"20\":[7,16],\n" + 
 "			\"2\":[5,3],\n" + 
 "			\"73\":[8,23],\n" + 
 "			\"43\":[9,45],\n" + 
 "			\"87\":[9,44],\n" + 
 "			\"70\":[7,10],\n" + 
 "			\"3\":[6,4],\n" + 
 "			\"52\":[5,1],\n" + 
 "			\"54\":[5,0]\n" + 
 "		}\n" + 
 "	}\n" + 
 "}")); 
		}
		catch (Exception e)
		{
			// Any tokenizer or syntax error surfaces as a PayloadException, so getInstance fails
			// instead of handing out an instance without data.
			throw new PayloadException(e);
		}
	}
	
	HuffmanNode getHuffmanTree(int version) throws PayloadException
	{
		try
		{
			if (huffmanTrees == null)
			{
				huffmanTrees = new HashMap<Integer, HuffmanNode>();
				Iterator<String> keys = json.keys();
				while (keys.hasNext())
				{
					String key = keys.next();
					Integer v = Integer.parseInt(key.split("-")[1]);
					JSONObject huffmanTable = json.getJSONObject(key).getJSONObject("huffman");
					// Each version gets its own root, and nodes along a shared prefix are reused
					// by every code that passes through them.
					HuffmanNode root = new HuffmanNode();
					Iterator<String> huffmanKeys = huffmanTable.keys();
					while (huffmanKeys.hasNext())
					{
						String huffmanKey = huffmanKeys.next();
						JSONArray huffmanValue = huffmanTable.getJSONArray(huffmanKey);
						int length = huffmanValue.getInt(0);
						int value = huffmanValue.getInt(1);
						int c = Integer.parseInt(huffmanKey);
						
						HuffmanNode node = root;
						// Walks the code from its highest bit down, creating child nodes as
						// needed. For "1":[4,15], 15 is binary 1111, so the path goes one, one,
						// one, one and the fourth node gets character 1; for "54":[5,0] the path
						// is five zero steps.
						for (int i = length - 1; i >= 0; i--)
						{
							int bit = (value >> i) & 1;
							if (bit == 0)
							{
								if (node.zero == null)
									node.zero = new HuffmanNode();
								node = node.zero;
							}
							else
							{
								if (node.one == null)
									node.one = new HuffmanNode();
								node = node.one;
							}
							// Only the node reached by the last bit gets the character; the nodes
							// before it stay as branches.
							if (i == 0)
								node.value = (char)(c);
						}
					}
					huffmanTrees.put(v, root);
				}
			}
			// Null for an unknown version, as in getReplacements.
			return huffmanTrees.get(version);
		}
		catch (Exception e)
		{
			throw new PayloadException(e);
		}
	}
	
	/**
	 * Builds a flat character-to-code map per version from the same table, keeping each length and
	 * bit value as given instead of walking bits.
	 */
	Map<Character,HuffmanCode> getHuffmanCodes(int version) throws PayloadException
	{
		try
		{
			if (huffmanCodes == null)
			{
				huffmanCodes = new HashMap<Integer,Map<Character,HuffmanCode>>();
				Iterator<String> keys = json.keys();
				while (keys.hasNext())
				{
					String key = keys.next();
					Integer v = Integer.parseInt(key.split("-")[1]);
					JSONObject huffmanTable = json.getJSONObject(key).getJSONObject("huffman");
					// Only the starting capacity; the map grows if a table has more entries.
					Map<Character,HuffmanCode> codes = new HashMap<Character,HuffmanCode>(128);
					Iterator<String> huffmanKeys = huffmanTable.keys();
					while (huffmanKeys.hasNext())
					{
						String huffmanKey = huffmanKeys.next();
						JSONArray huffmanValue = huffmanTable.getJSONArray(huffmanKey);
						int length = huffmanValue.getInt(0);
						int value = huffmanValue.getInt(1);
						// The decimal key becomes the char with that code, which matches the leaf
						// values stored by getHuffmanTree.
						char c = (char)Integer.parseInt(huffmanKey);
						codes.put(c, new HuffmanCode(length, value));
					}
					huffmanCodes.put(v, codes);
				}
			}
			return huffmanCodes.get(version);
		}
		catch (Exception e)
		{
			throw new PayloadException(e);
		}
	}
}
