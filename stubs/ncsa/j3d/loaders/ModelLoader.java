// Stand-in for the NCSA model loader, which no registry serves: it hands the file to the 3DS
// loader of Debian's package java3ds-fileloader.
package ncsa.j3d.loaders;

import com.microcrowd.loader.java3d.max3ds.Loader3DS;
import com.sun.j3d.loaders.Scene;

import java.io.FileNotFoundException;

public class ModelLoader
{
	public Scene load(String sFileName) throws FileNotFoundException
	{
		return new Loader3DS().load(sFileName);
	}
}
