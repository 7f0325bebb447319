package PCG.HomeWork1;

import PCG.DetectCollisionBehavior;
import PCG.PickMagnifyBehavior;
import PCG.Tetrahedron;

import com.sun.j3d.loaders.Scene;
import com.sun.j3d.utils.behaviors.mouse.MouseBehavior;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;

import javax.media.j3d.Alpha;
import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BackgroundSound;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.DistanceLOD;
import javax.media.j3d.Group;
import javax.media.j3d.Material;
import javax.media.j3d.MediaContainer;
import javax.media.j3d.Node;
import javax.media.j3d.PointLight;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Sound;
import javax.media.j3d.Switch;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.media.j3d.View;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import ncsa.j3d.loaders.ModelLoader;

public class MainFrame extends javax.swing.JFrame
{
	private static final String m_sApplicationTitle = "Praktikum Computergrafik - 1. Aufgabe - Lösung von Max Mustermann";

	private static final String m_sBackgroundTexture = "aj145.jpg"; // Hintergrund-Textur
	private static final String m_sTetrahedronTexture = "brick001.jpg";

	private static final String m_sAmbientSound = "file:birds.au"; // Vögelgezwitscher

	private BranchGroup m_oBranchGroupScene;

	private Background m_oBackground;

	// Farben für Licht-Objekte
	private Color3f m_oDirectionalLight = new Color3f(1.0f, 0.2f, 0.1f);
	private Color3f m_oAmbientLight = new Color3f(0.5f, 0.3f, 0.1f);
	private Color3f m_oPointLight = new Color3f(1.0f, 1.0f, 1.0f);

	private Box m_oCollisionBox = null;

	// Der Konstruktor des Hauptfenster
	public MainFrame()
	{
		setTitle(m_sApplicationTitle); // Titel der Anwendung in Fenstertitel anzeigen

		// Konfiguration für 3D-Grafik auswählen
		GraphicsConfiguration oConfiguration = SimpleUniverse.getPreferredConfiguration();

		// Darstellungsflächen anlegen auf dem das Universum gerendert werden soll
		Canvas3D oCanvas = new Canvas3D(oConfiguration);

		// BorderLayout.CENTER lets the canvas fill the whole window, so resizing the frame resizes
		// the canvas.
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(oCanvas, BorderLayout.CENTER);

		// Schaltfläche zum Beenden der Anwendung
		JButton btQuit = new JButton("Beenden");
		btQuit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent oActionEvent)
			{
				btQuit_actionPerformed(oActionEvent);
			}
		});
		getContentPane().add(btQuit, BorderLayout.SOUTH);

		// Simple-Universe-Objekt anlegen
		SimpleUniverse oUniverse = new SimpleUniverse(oCanvas);

		// 3D-Szene anlegen
		this.m_oBranchGroupScene = createSceneGraph();
		
		// PickMagnifyBehavior anlegen
		PickMagnifyBehavior oMagnifyBehavior= new PickMagnifyBehavior(this.m_oBranchGroupScene, oCanvas, new BoundingSphere(new Point3d(0.0,0.0,0.0), 1000.0));
		// The behavior must be added before compile() and addBranchGraph(). After that the group
		// is live, and adding a child would need ALLOW_CHILDREN_EXTEND, which is never set.
		this.m_oBranchGroupScene.addChild(oMagnifyBehavior);
		
		// Szene optimieren
		this.m_oBranchGroupScene.compile();

		// 3D-Szene dem Universum hinzufügen
		oUniverse.addBranchGraph(this.m_oBranchGroupScene);

		// Beobachter-Ansicht einstellen
		setViewingTransform(oUniverse);

		// Audiogerät aktivieren
		oUniverse.getViewer().createAudioDevice();
		
		// Vordere Clipping-Ebene im virtuellen Abstand 14 vom Auge setzen
		oCanvas.getView().setFrontClipPolicy( View.VIRTUAL_EYE );  
		// The eye stands at z=17 (setViewingTransform), so anything nearer than 14 is cut away.
		// Before any mouse movement that is every point with z > 3, i.e. 17 - 14.
		oCanvas.getView().setFrontClipDistance( 14.0 );
	}
	
	public static void main(String [] args)
	{
	    new HomeWork1();
	}

	private void setSceneBackgroundImage(BranchGroup oBranchGroup)
	{
		TextureLoader oTextureLoader = new TextureLoader(m_sBackgroundTexture, this);
		// The background node is created only once. Later calls only swap its image, so repeated
		// resizes never add a second Background.
		if (this.m_oBackground == null)
		{
			this.m_oBackground = new Background(oTextureLoader.getImage());
			// IMAGE_WRITE is required because setImage is called again on resize, after the scene
			// is live.
			this.m_oBackground.setCapability(Background.ALLOW_APPLICATION_BOUNDS_READ | Background.ALLOW_APPLICATION_BOUNDS_WRITE | Background.ALLOW_IMAGE_READ | Background.ALLOW_IMAGE_WRITE);
			this.m_oBackground.setApplicationBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 1000.0));

			oBranchGroup.addChild(this.m_oBackground);
		}

		// During createSceneGraph the frame has no size yet, so the full image is used first. It
		// is rescaled to the window on each later resize.
		if (this.getWidth() > 0 && this.getHeight() >0 )
			this.m_oBackground.setImage(oTextureLoader.getScaledImage(getWidth(), getHeight()));
	}

	private void setViewingTransform(SimpleUniverse oUniverse)
	{
		Transform3D oTransform3D = new Transform3D();
		oUniverse.getViewingPlatform().getMultiTransformGroup().getTransformGroup(0).getTransform(oTransform3D);
		// set(Vector3d) replaces the whole matrix with a pure translation, so nothing read by
		// getTransform survives. The eye ends up at (0,0,17) looking down -z.
		oTransform3D.set(new Vector3d(0.0, 0.0, 17.0));
		oUniverse.getViewingPlatform().getMultiTransformGroup().getTransformGroup(0).setTransform(oTransform3D);
	}

	private void btQuit_actionPerformed(ActionEvent oActionEvent)
	{
		// Anwendung beenden
		System.exit(0);
	}

	protected void processComponentEvent(ComponentEvent oComponentEvent)
	{
		if (oComponentEvent.getID() == ComponentEvent.COMPONENT_RESIZED)
			setSceneBackgroundImage(this.m_oBranchGroupScene);
	}

	protected void processWindowEvent(WindowEvent oWindowEvent)
	{
		// super runs first so that registered window listeners still see the event before the
		// process exits.
		super.processWindowEvent(oWindowEvent);
		if (oWindowEvent.getID() == WindowEvent.WINDOW_CLOSING)
			System.exit(0);
	}

	private BranchGroup createSceneGraph()
	{
		// Wurzel der Szene anlegen
		BranchGroup oBranchGroup = new BranchGroup();

		// Hintergrund-Bild setzen über eine Branch-Group
		setSceneBackgroundImage(oBranchGroup);

		// TransformGroup für die gesamte Szene anlegen
		TransformGroup oTransformGroup = new TransformGroup();
		// All mouse behaviors drive this group, so zoom, rotate and translate move the whole
		// scene, lights and sound included.
		oBranchGroup.addChild(oTransformGroup);

		// TransformGroup kann seinen Zustand ändern
		oTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		// Both capabilities are needed because the mouse behaviors read and write this transform
		// while the scene is live.
		oTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		// Szene mit Verhalten ergänzen (wird der TransformGroup hinzugefügt
		addBehaviors(oTransformGroup);

		// 3D-Objekte anlegen (werden der TransformGroup hinzugefügt
		addBox(oTransformGroup);
		// addCollisionBox must run before addTetrahedron, which passes m_oCollisionBox to
		// DetectCollisionBehavior; in the other order that argument would still be null.
		addCollisionBox(oTransformGroup);
		addSphere(oTransformGroup);
		addTetrahedron(oTransformGroup);

		// Licht-Objekte anlegen (werden der TransformGroup hinzugefügt

		addPointLight(oTransformGroup);
		addDirectionalLight(oTransformGroup);
		addAmbientLight(oTransformGroup);
		
		// Objekte aus Dateien laden
		addFileObject1(oTransformGroup);
		addFileObject2(oTransformGroup);

		// Ton anlegen
		addAmbientSound(oTransformGroup);

		return oBranchGroup;
	}

	private void addAmbientSound(TransformGroup oTransformGroup)
	{
		MediaContainer oMediaContainer = new MediaContainer(m_sAmbientSound);
		BackgroundSound oBackgroundSound = new BackgroundSound(oMediaContainer, 0.25f);
		oBackgroundSound.setEnable(true);
		// The sound plays only while the viewer's activation volume meets this 100-unit sphere.
		// The initial gain is 0.25.
		oBackgroundSound.setSchedulingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));
		oBackgroundSound.setLoop(Sound.INFINITE_LOOPS);

		oTransformGroup.addChild(oBackgroundSound);
	}

	private void addFileObject1(TransformGroup oTransformGroup)
	{
		// 3D-Objekt "eagle.3ds" einlesen
		// 1. Transformationsgruppe anlegen für Objekt-Positionierung
		Transform3D oTransform3D = new Transform3D();
		oTransform3D.setTranslation(new Vector3d(3.5, 5.0, -10.0));
		TransformGroup oTransformGroup1 = new TransformGroup(oTransform3D);

		// 2. Transformationsgruppe für Objektausrichtung anlegen
		oTransform3D = new Transform3D();
		// The angle is in radians: 2.4347 rad is 139.5° about +y.
		oTransform3D.setRotation(new AxisAngle4d(0.0, 1.0, 0.0, 2.4347343065320897));
		TransformGroup oTransformGroup2 = new TransformGroup(oTransform3D);

		// 3. Transformationsgruppe für weitere Objektausrichtung anlegen
		oTransform3D = new Transform3D();
		// 2.1991 rad is 0.7π, or 126°, about -x. Being innermost, it is applied to the model
		// before the y-turn and the translation.
		oTransform3D.setRotation(new AxisAngle4d(-1.0, 0.0, 0.0, 2.199114857512855));
		TransformGroup oTransformGroup3 = new TransformGroup(oTransform3D);

		// Objektdefinition einlesen
		ModelLoader loader = new ModelLoader();
		Scene oScene = null;
		try
		{
			oScene = loader.load("eagle.3ds");
		}
		catch (FileNotFoundException eFileNotFound)
		{
			// Only a missing file is caught here; the eagle is then left out and the rest of the
			// scene still builds.
			System.out.println("Datei nicht gefunden!");
		}

		// Transformationsgruppen aufbauen
		if (oScene != null)
		{
			// Even with a zero offset, the focus flag wraps the model in a pickable
			// TransformGroup.
			addTranslatedNode(oTransformGroup3, oScene.getSceneGroup(), 0.0, 0.0, 0.0, true);
			oTransformGroup2.addChild(oTransformGroup3);
			oTransformGroup1.addChild(oTransformGroup2);
			oTransformGroup.addChild(oTransformGroup1);
		}
	}

	private void addFileObject2(TransformGroup oTransformGroup)
	{
		// 1. Transformationsgruppe anlegen für Objekt-Positionierung
		Transform3D oTransform3D = new Transform3D();
		oTransform3D.setTranslation(new Vector3d(-4.0, 0, 2.0));
		TransformGroup oTransformGroup1 = new TransformGroup(oTransform3D);

		// 2. Transformationsgruppe für Objektausrichtung anlegen
		oTransform3D = new Transform3D();
		// A quarter turn about -x carries the model's +z axis onto the scene's +y axis.
		oTransform3D.setRotation(new AxisAngle4d(-1.0, 0.0, 0.0, Math.PI / 2.0));
		TransformGroup oTransformGroup2 = new TransformGroup(oTransform3D);

		// 3. Transformationsgruppe für Objektskalierung anlegen
		oTransform3D = new Transform3D();
		// At a scale of 0.005, 200 model units become 1 scene unit.
		oTransform3D.setScale(0.005d);
		TransformGroup oTransformGroup3 = new TransformGroup(oTransform3D);

		ModelLoader loader = new ModelLoader();
		Scene oScene = null;
		try
		{
			oScene = loader.load("bird.3ds");
		}
		catch (FileNotFoundException eFileNotFound)
		{
			System.out.println("Datei nicht gefunden!");
		}

		// Transformationsgruppen aufbauen
		if (oScene != null)
		{
			addTranslatedNode(oTransformGroup3, oScene.getSceneGroup(), 0.0, 0.0, 0.0, true);
			oTransformGroup2.addChild(oTransformGroup3);
			oTransformGroup1.addChild(oTransformGroup2);
			oTransformGroup.addChild(oTransformGroup1);
		}
	}

	// Mouse-Behaviors anlegen
	private void addBehaviors(TransformGroup oTransformGroup)
	{
		// The bounds are in this group's coordinates, so they move with the scene. The behaviors
		// stay active only while the viewer's activation volume meets this 100-unit sphere.
		BoundingSphere oBoundingSphere = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);

		MouseBehavior oMouseBehaviorZoom = new MouseZoom();
		oMouseBehaviorZoom.setTransformGroup(oTransformGroup);
		oMouseBehaviorZoom.setSchedulingBounds(oBoundingSphere);
		oTransformGroup.addChild(oMouseBehaviorZoom);

		MouseBehavior oMouseBehaviorRotate = new MouseRotate();
		oMouseBehaviorRotate.setTransformGroup(oTransformGroup);
		oMouseBehaviorRotate.setSchedulingBounds(oBoundingSphere);
		oTransformGroup.addChild(oMouseBehaviorRotate);

		MouseBehavior oMouseBehaviorTranslate = new MouseTranslate();
		oMouseBehaviorTranslate.setTransformGroup(oTransformGroup);
		oMouseBehaviorTranslate.setSchedulingBounds(oBoundingSphere);
		oTransformGroup.addChild(oMouseBehaviorTranslate);
	}

	private void addTetrahedron(Group oGroup)
	{
		Appearance oAppearance = new Appearance();

		
		// Textur aufbauen und zuweisen
		TextureLoader oTextureLoader = new TextureLoader(m_sTetrahedronTexture, this);
		oAppearance.setTexture(oTextureLoader.getTexture());

		TextureAttributes oTextureAttributes = new TextureAttributes();
		// MODULATE multiplies the texel by the lit material colour, so lighting still shades the
		// brick texture.
		oTextureAttributes.setTextureMode(TextureAttributes.MODULATE);
		oAppearance.setTextureAttributes(oTextureAttributes);

		// Materialeigenschaften einstellen
		oAppearance.setMaterial(new Material(new Color3f(0.2f, 0.2f, 0.2f),
				new Color3f(0.3f, 0.3f, 0.3f), new Color3f(1.0f, 1.0f, 1.0f),
				new Color3f(0.0f, 0.0f, 0.0f), 1.0f));

		// Standard-Zeitskala anlegen
		Alpha oAlpha = new Alpha(-1, // Loop
				0, // Trigger Time
				0, // Phase Delay Duration
				5000, // Increasing Aplha Duration
				0, // Increasing Alpha Ramp Duration
				0); // Alpha At One Duration

		// Transformationsgruppe für Bewegung anlegen
		Transform3D oTransform3D = new Transform3D();
		oTransform3D.setTranslation(new Vector3f(8, 0, 0));

		TransformGroup oTransformGroup = new TransformGroup(oTransform3D);
		// The path interpolator rewrites this transform every frame, which is why it needs write
		// access.
		oTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		// Beispiel für "Dependent-Aminations" = "vom Objekt angehängte Bewegungen"

		Point3f[] aoPoints = new Point3f[2];
		float[] afKnots = new float[2];

		aoPoints[0] = new Point3f(0, 0, 0);
		afKnots[0] = 0.0f;

		aoPoints[1] = new Point3f(0, 0, -20.0f);
		// Knots 0 and 1 span the whole 5000 ms Alpha, which moves 20 units along -z, or 4 units
		// per second. With only an increasing phase and loop count -1, the object jumps back to
		// its start and repeats forever.
		afKnots[1] = 1.0f;

		// Objekt-Bewegungen anlegen
		PositionPathInterpolator oPositionPathInterpolator = new PositionPathInterpolator(
				oAlpha, oTransformGroup, oTransform3D, afKnots, aoPoints);
		oPositionPathInterpolator.setSchedulingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));
		oTransformGroup.addChild(oPositionPathInterpolator);

		// Entfernungen für LOD angeben
		// Bis zur Entfernung 35 wird der Tetraeder sichtbar, darüber der Quader
		float[] decider = {35f};
		DistanceLOD oDistanceLOD = new DistanceLOD(decider); 
		
		// LOD switching stops once the viewer leaves this 1000-unit sphere.
		oDistanceLOD.setSchedulingBounds(new BoundingSphere(new Point3d(), 1000)); // Verhalten

		// Geometrie-Versionen anlegen
		// Tetraeder bei kleiner Entfernung anzeigen lassen
		Tetrahedron oTetrahedron = new Tetrahedron(5.0f, oAppearance);
		// Bei größerer Entfernung soll ein Quader angezeigt werden

		Box oBox = new Box(1.0f, 1.4f, 1.0f, Box.GENERATE_NORMALS | Box.GENERATE_TEXTURE_COORDS, oAppearance);

		TransformGroup oBoxTransformGroup = new TransformGroup();
		Transform3D oBoxTransform3D = new Transform3D();
		oBoxTransform3D.setRotation(new AxisAngle4d(0.7, 1.0, 0.0, Math.PI / 4.0));
		oBoxTransform3D.setTranslation(new Vector3d(0.0, -0.25, 0.0));
		oBoxTransformGroup.setTransform(oBoxTransform3D);
		oBoxTransformGroup.addChild(oBox);

		// Zwei Versionen des Objekts im Branchgraph untergebracht:
		// Den Tetraeder und den Quader.
		
		Switch oSwitch = new Switch();
		// The DistanceLOD sets the switch's child index at runtime, which needs this capability.
		oSwitch.setCapability(Switch.ALLOW_SWITCH_WRITE);
		
		oDistanceLOD.addSwitch(oSwitch); // Verhalten
		
		// The child order must match the decider ranges: index 0 for near views, index 1 for far
		// views.
		oSwitch.addChild(oTetrahedron); // Switch 0
		oSwitch.addChild(oBoxTransformGroup);  // Swtich 1
		
 		oTransformGroup.addChild(oSwitch);
		
		oTransformGroup.addChild(oDistanceLOD); 

		DetectCollisionBehavior oDetectCollisionBehavior = new DetectCollisionBehavior(oTransformGroup,m_oCollisionBox,new BoundingSphere(new Point3d(0.0,0.0,0.0), 1000.0), "file:crash1.au");
		oTransformGroup.addChild(oDetectCollisionBehavior);
		
		// Erst nach dem Aufbau das neue Objekt verschieben
		addTranslatedNode(oGroup, oTransformGroup, 0.0, 0.0, 0.0, true);
	}

	private void addSphere(Group oGroup)
	{
		Appearance oAppearance = new Appearance();

		// Keine Textur, sondern gefärbte Oberfläche
		oAppearance.setColoringAttributes(
				new ColoringAttributes( 0.0f, 1.0f, 0.0f, ColoringAttributes.FASTEST ) );

		Color3f oColor3f = new Color3f(0.7f, 0.8f, 1.0f);
		// A transparency of 0.2 leaves the sphere 80% opaque.
		oAppearance.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.FASTEST,0.2f));
		// Materialeigenschaften für Kugel einstellen
		// Der normalen rechnerischen Lichtberechnung folgt dann die tatsächliche Einfärbung.
		oAppearance.setMaterial(new Material(
				new Color3f(0.0f, 0.4f, 0.0f), // Ambient
				new Color3f(0.0f, 0.2f, 0.0f), // Emissive
				new Color3f(0.8f, 0.8f, 0.8f), // Diffuse
				new Color3f(0.8f, 0.8f, 0.8f), // Specular
				128.0f ) );                    // Shininess

		addTranslatedNode(oGroup,
				new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS, 20, oAppearance),
				5.0, 0.0, 0.0, true);
	}

	private void addBox(Group oGroup)
	{
		Appearance oAppearance = new Appearance();

		// Keine Textur, sondern gefärbte Oberfläche
		oAppearance.setColoringAttributes(
				new ColoringAttributes( 1.0f, 0.0f, 0.0f, ColoringAttributes.FASTEST ) );

		oAppearance.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.NICEST, 0.2f));


		// Materialeigenschaften für Box einstellen
		// Der normalen rechnerischen Lichtberechnung folgt dann die tatsächliche Einfärbung.
		oAppearance.setMaterial(new Material(
				new Color3f(0.2f, 0.2f, 0.2f), // Ambient
				new Color3f(0.6f, 0.0f, 0.0f), // Emissive
				new Color3f(0.5f,0.5f,0.5f), // Diffuse
				new Color3f(0.8f, 0.8f, 0.8f), // Specular
				64  ) );                    // Shininess

		addTranslatedNode(oGroup, new Box(0.5f, 0.5f, 0.5f, oAppearance), -5.0, 0.0, 0.0, true);
	}

	private void addCollisionBox(Group oGroup)
	{
		Appearance oAppearance = new Appearance();

		// Keine Textur, sondern gefärbte Oberfläche
		oAppearance.setColoringAttributes(
				new ColoringAttributes( 0.0f, 0.0f, 1.0f, ColoringAttributes.FASTEST ) );

		oAppearance.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.NICEST, 0.2f));


		// Materialeigenschaften für Box einstellen
		// Der normalen rechnerischen Lichtberechnung folgt dann die tatsächliche Einfärbung.
		oAppearance.setMaterial(new Material(
				new Color3f(0.2f, 0.2f, 0.2f), // Ambient
				new Color3f(0.6f, 0.0f, 0.0f), // Emissive
				new Color3f(0.5f,0.5f,0.5f), // Diffuse
				new Color3f(0.8f, 0.8f, 0.8f), // Specular
				64  ) );                    // Shininess

		m_oCollisionBox = new Box(0.5f, 0.5f, 0.5f, oAppearance);
		// The capability lets collision wakeups report this box.
		m_oCollisionBox.setCapability(Box.ENABLE_COLLISION_REPORTING);
		addTranslatedNode(oGroup,m_oCollisionBox, 0, 0, -10.0, true);
	}

	// Punktlicht hat berechnete Reichweite mit den Attenuationsfaktoren, Winkel Null/360
	private void addPointLight(Group oGroup)
	{
		TransformGroup oRotatingGroup = new TransformGroup();
		oRotatingGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		// Position und Attenuationsfaktoren des Punktlichts
		Point3f oPoint3f = new Point3f(0.0f, 0.0f, 0.0f);
		// The attenuation is constant 0.5 with no linear or quadratic term, so the intensity stays
		// at 1/0.5 = 2 at every distance inside the 100-unit bounds.
		Point3f atten = new Point3f(0.5f, 0.0f, 0.0f);

		PointLight oPointLight = new PointLight(m_oPointLight, oPoint3f, atten);
		oPointLight.setInfluencingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));

		addNode(oRotatingGroup, oPointLight);

		// Zeitskala für Rotation anlegen
		Alpha oAlpha = new Alpha(-1, // Loop
				0, // Trigger Time
				0, // Phase Delay Duration
				5000, // Increasing Aplha Duration
				0, // Increasing Alpha Ramp Duration
				0); // Alpha At One Duration

		Transform3D oTransform3D = new Transform3D();

		// Richtungsvektor angeben, um den der Lichtvektor rotiert werden soll
		oTransform3D.setTranslation(new Vector3f(0.0f, -10.0f, 0.0f));
		// The interpolator turns about the Y axis of this axis frame, and the 90° turn about z
		// lays that axis along -x. The pivot sits at local (0,-10,0), which is the world origin
		// once the group is placed at (0,10,0). The light therefore circles the origin in the y-z
		// plane with radius 10, starting at (0,10,0).
		oTransform3D.setRotation(new AxisAngle4d(0.0f, 0.0f, 1.0f, Math.PI / 2.0f));

		// The rotation runs from 0 to 2π over each 5000 ms Alpha cycle, which is one full turn
		// every 5 seconds.
		RotationInterpolator oRotationInterpolator = new RotationInterpolator(
				oAlpha, oRotatingGroup, oTransform3D, 0.0f, (float) Math.PI
				* 2.0f);
		oRotationInterpolator.setSchedulingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));

		oRotatingGroup.addChild(oRotationInterpolator);

		// The focus flag is false here, but the offset is non-zero, so a wrapping TransformGroup
		// is still created.
		addTranslatedNode(oGroup, oRotatingGroup, 0.0, 10.0, 0.0, false);
	}

	// licht hat einen Winkel und Intensitaet, aber unendliche Reichweite
	private void addDirectionalLight(Group oGroup)
	{
		// Light travels toward -x and -z, so faces turned toward +x and +z are lit.
		Vector3f oVector3fDirection = new Vector3f(-1.0f, 0.0f, -1.0f);
		DirectionalLight oDirectionalLight = new DirectionalLight(m_oDirectionalLight, oVector3fDirection);
		oDirectionalLight.setInfluencingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));

		addNode(oGroup, oDirectionalLight);
	}

	// keine Reichweite, kein Winkel, aber Intensitaet
	private void addAmbientLight(Group oGroup)
	{
		AmbientLight oAmbientLight = new AmbientLight(m_oAmbientLight);
		oAmbientLight.setInfluencingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));

		addNode(oGroup, oAmbientLight);
	}

	// Hängt den Knoten an die Gruppe; bei Verschiebung oder bCanHaveFocus
	// über eine eigene TransformGroup
	private static void addTranslatedNode(Group oGroup, Node oNode,
			double fX, double fY, double fZ, boolean bCanHaveFocus)
	{
		// A plain add happens only with a zero offset and no focus. Otherwise the node gets its
		// own TransformGroup, which is pickable and can be read and written while live.
		if (fX == 0 && fY == 0 && fZ == 0 && bCanHaveFocus == false)
		{
			addNode(oGroup, oNode);
		}
		else
		{
			Transform3D oTransform3D = new Transform3D();
			
			// set(Vector3d) makes a pure translation with no rotation or scale.
			oTransform3D.set(new Vector3d(fX, fY, fZ));

			TransformGroup oTransformGroup = new TransformGroup(oTransform3D);
			oTransformGroup.setCapability(TransformGroup.ENABLE_PICK_REPORTING);
			oTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
			oTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			oGroup.addChild(oTransformGroup);

			addNode(oTransformGroup, oNode);
		}
	}

	private static void addNode(Group oGroup, Node oNode)
	{
		oGroup.addChild(oNode);
	}
}
