/*
 * Builds the game's entity catalogs and uses them to generate randomised content in a grid of
 * ArrayList cells indexed by x and y. Each creationXxxCatalogue method returns a fresh list of
 * template entities. The geneXxx methods pick templates at random and add new copies to grid cells
 * chosen inside a rectangle. The creature generators then give each creature gear through the
 * equiperCreature methods, which draw single items from the gene1_ methods. creationImagesCat
 * scans an existing world grid and collects each distinct tile image into two parallel lists, one
 * of images and one of their paths.
 */
package valroNo;

import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import javax.swing.ImageIcon;

/**
 * Classe s'occupant de la création des images et de l'instanciation des entités présentes dans le jeu
 */
public class Catalog {
	/* Entités servant de références pour créer les autres entités
	 * dans la grille de jeu
	 */
	private transient Entite objet=new Entite();
	/**
	 * objet2 holds the spell drawn in geneEcritMagique. Both fields are reused as scratch by the
	 * generators, and every method in this class assigns them before reading them, so no value
	 * carries over between calls.
	 */
	private transient Entite objet2=new Entite();
	
	/*
	 * Varibales de comptage utilisées dans les générations d'objets
	 */
	transient int nbrObjets=0;
	transient int cfX=0;
	transient int cfY=0;
	transient int coY=0;
	
	/*
	 * ArrayList contenant les images des entités
	 */
	transient ArrayList imagesCat=new ArrayList();
	/*
	 * ArrayList contenant les les chemins des images des entités
	 */
	transient ArrayList imagesCatStr=new ArrayList();
	
	/**
	 * Scratch slot for the image of the grid entity currently being scanned in creationImagesCat;
	 * it is compared against imagesCat to skip duplicates.
	 */
	private transient Image imageTile;
	
	/**
	 * World handed to the creatures, traps and containers built here, and read for the player's
	 * level and for ipp() in the random bonus and creature level window.
	 */
	Monde monde;
	
	public Catalog(Monde m) {
		monde=m;
	}
	
	/**
	 * Rebuilds imagesCat and imagesCatStr from every entity in wrld.grille. The two lists stay
	 * index-aligned, so the image at position i was loaded from the path at position i.
	 */
	public void creationImagesCat(Monde wrld) {
		// Both lists are cleared first so that a second call rebuilds them instead of appending
		// duplicates after the earlier entries.
		imagesCat.clear();
		imagesCatStr.clear();
		
		// In ASCII mode no image is loaded and both lists stay empty, so the count printed at the
		// end is 0.
		if(!wrld.asciiBol) {
			System.out.println("***********CREATION IMAGES***********");
			// The null.gif entry is always added first, so it sits at index 0 and the tiles found
			// on the grid start at index 1.
			ImageIcon imc=new ImageIcon("./imagesGUI/null.gif");
			imagesCat.add(imc.getImage());
			imagesCatStr.add("./imagesGUI/null.gif");
			for(int x=0;x<wrld.tailleGrille;x++) {
				for(int y=0;y<wrld.tailleGrille;y++) {
					// Cells without entities are skipped; only non-empty ArrayLists are walked.
					if(!wrld.grille[x][y].isEmpty()) {
						for(int i=0;i<wrld.grille[x][y].size();i++) {
					// A NoSuchElementException while handling one entity is swallowed: that entity
					// adds no image, and the scan moves on to the rest of the cell and grid.
					try {
					
					// This local declaration shadows the objet field, so scanning the grid leaves
					// the shared scratch entity untouched.
					Entite objet=(Entite) wrld.grille[x][y].get(i);
					imc=new ImageIcon(objet.getTileStr());
					imageTile=imc.getImage();
					// Duplicates are detected through Image equality, so a path is recorded only
					// when its image is not already in imagesCat; both lists grow together to keep
					// their indexes aligned.
					if(!imagesCat.contains(imageTile)) {
						imagesCat.add(imageTile);
						imagesCatStr.add(objet.getTileStr());
					}
					}
					catch(NoSuchElementException exc) {
					}
						
						}
					}
				}
			}
			
			 
		}
		System.out.println("NBR IMAGES = "+imagesCat.size());
		
	}
	
	/**
	 * Three obstacle templates (statue, column, boulder), a subset of creationObstacleCatalogue.
	 * geneObstacles draws from this list; each call returns new instances.
	 */
	public ArrayList creationObstacleChoisisCatalogue() {
		ArrayList obstacleChoisisCatalogue=new ArrayList();
		obstacleChoisisCatalogue.add(new Wall(false,"statue","statue","statue","Obstacle",true,"./images/deco/s3b.gif","./images/walls/rocks.gif"));
		obstacleChoisisCatalogue.add(new Wall(false,"colonne","colonne","column","Obstacle",true,"./images/special/pillar.gif","./images/walls/rocks.gif"));
		obstacleChoisisCatalogue.add(new Wall(false,"boulder","Un rocher","A boulder","Obstacle",true,"./images/special/boulder.gif","./images/walls/rocks.gif"));
		
		return obstacleChoisisCatalogue;
	}
	
	/**
	 * Eleven spell templates. geneEcritMagique draws one at random for each scroll or spellbook it
	 * places.
	 */
	public ArrayList creationSortCatalogue() {
		ArrayList sortCatalogue=new ArrayList();
		sortCatalogue.add(new Spell("lifedetection","Detection de vie","Life Detection","./sons/magic_spell_casting.wav","./imagesGUI/sorts/detectlife.gif"));
		sortCatalogue.add(new Spell("invisibility","Invisibilite","Invisibility","./sons/magic_spell_casting.wav","./imagesGUI/sorts/1.gif"));
		sortCatalogue.add(new Spell("customteleport","Teleportation Parametrable","Custom Teleportation","./sons/detect.wav","./imagesGUI/sorts/teleport1.gif"));
		sortCatalogue.add(new Spell("passemuraille","Passe-Muraille","Ectoplasmic Consistency","./sons/gulp.wav","./imagesGUI/sorts/4.gif"));
		sortCatalogue.add(new Spell("nightvision","Infravision","Infravision","./sons/magic_spell_casting.wav","./imagesGUI/sorts/infravision.gif"));
		sortCatalogue.add(new Spell("rayonx","RayonX","X-Ray","./sons/magic_spell_casting.wav","./imagesGUI/sorts/rayonX.gif"));
		sortCatalogue.add(new Spell("fly","Vol","Fly","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fly.gif"));
		sortCatalogue.add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fire2.gif"));
		sortCatalogue.add(new Spell("removecurse","Enlever malédiction","Remove Curse","./sons/magic_spell_casting.wav","./imagesGUI/sorts/removecurse.gif"));
		sortCatalogue.add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
		sortCatalogue.add(new Spell("summonpet","Invocation d'animal","Summon Pet","./sons/magic_spell_casting.wav","./imagesGUI/sorts/summonPet.gif"));
		return sortCatalogue;
	}
	
	/**
	 * Two templates. geneEcritMagique copies only their model and names: it replaces the bundled
	 * spell with a random one and replaces the tile with a numbered image.
	 */
	public ArrayList creationEcritMagiqueCatalogue() {
		ArrayList ecritMagiqueCatalogue=new ArrayList();
		ecritMagiqueCatalogue.add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("invisibility","Invisibilite","Invisibility","./sons/magic_spell_casting.wav","./images/sorts/1.gif")));
		ecritMagiqueCatalogue.add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim12.gif",new Spell("invisibility","Invisibilite","Invisibility","./sons/magic_spell_casting.wav","./images/sorts/1.gif")));
		return ecritMagiqueCatalogue;
	}

	/**
	 * Twenty-nine creature templates, each built with monde. geneONECreature_NoIPP filters them by
	 * class id and aquatic flag; geneCreature and geneCreature_CASES filter them by level around
	 * the player's level. Placed creatures are clones, so the templates are never put on the grid
	 * themselves.
	 */
	public ArrayList creationBestiaire() {
		ArrayList bestiaire=new ArrayList();
		bestiaire.add(new UndeadCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav"));
		bestiaire.add(new UndeadCategory(monde,false,"lesser zombi","Un zombi","A zombi",true,"Creature",true,"./images/creatures/undead/zombie.gif","./images/creatures/corpse.gif","./sons/zombi.wav"));
		bestiaire.add(new UndeadCategory(monde,false,"lesser ghost","Un spectre","A ghost",true,"Creature",true,"./images/creatures/undead/spectrevert.gif","./images/creatures/bones.gif","./sons/ghost.wav"));
		bestiaire.add(new UndeadCategory(monde,false,"undeaddragon","Un dragon mort vivant","An undead dragon",true,"Creature",true,"./images/creatures/undead/undeaddragon.gif","./images/creatures/bones.gif","./sons/demonlord.wav"));
		bestiaire.add(new UndeadCategory(monde,false,"mummy","Une momie","A mummy",true,"Creature",true,"./images/creatures/undead/mummy.gif","./images/creatures/bones.gif","./sons/mummy.wav"));
		
		bestiaire.add(new GoblinoidCategory(monde,false,"lesser orc","Un orc","An orc",true,"Creature",true,"./images/creatures/goblinoid/orc1.gif","./images/creatures/corpse.gif","./sons/monster_orcish_snarl.wav"));
		bestiaire.add(new GoblinoidCategory(monde,false,"gobelin","Un gobelin","A goblin",true,"Creature",true,"./images/creatures/goblinoid/orc2.gif","./images/creatures/corpse.gif","./sons/goblin.wav"));
		
		bestiaire.add(new CritterCategory(monde,false,"bat","Une chauve souris","A bat",true,"Creature",true,"./images/creatures/critter/bat.gif","./images/creatures/corpse.gif","./sons/rats.wav"));
		bestiaire.add(new CritterCategory(monde,false,"bug","Un cafard geant","A giant bug",false,"Creature",true,"./images/creatures/critter/cafard.gif","./images/creatures/corpse.gif","./sons/insect.wav"));
		bestiaire.add(new CritterCategory(monde,false,"rat","Un rat","A rat",false,"Creature",true,"./images/creatures/critter/rat2.gif","./images/creatures/corpse.gif","./sons/rats.wav"));
		bestiaire.add(new CritterCategory(monde,false,"giantbat","Une chauve souris geante","A giant bat",true,"Creature",true,"./images/creatures/critter/giantbat.gif","./images/creatures/corpse.gif","./sons/bat.wav"));
		bestiaire.add(new CritterCategory(monde,false,"escargotgeant","Un escargot geant","A giant snail",true,"Creature",true,"./images/creatures/critter/escargot.gif","./images/creatures/corpse.gif","./sons/slime.wav"));
		 
		 bestiaire.add(new DragonCategory(monde,false,"dragonancientgreen","Un dragon vert ancien","An old green dragon",true,"Creature",true,"./images/creatures/dragon/d10.gif","./images/creatures/corpse.gif","./sons/demonlord.wav"));
		 bestiaire.add(new DragonCategory(monde,false,"dragonancientblack","Un dragon noir ancien","An old black dragon",true,"Creature",true,"./images/creatures/dragon/d4.gif","./images/creatures/corpse.gif","./sons/demonlord.wav"));
		 bestiaire.add(new DragonCategory(monde,false,"dragonancientlordred","Un seigneur dragon rouge","An old red dragon lord",true,"Creature",true,"./images/creatures/dragon/d1.gif","./images/creatures/corpse.gif","./sons/demonlord.wav"));
		 bestiaire.add(new DragonCategory(monde,false,"dragonancientred","Un dragon rouge ancient","An old red dragon",true,"Creature",true,"./images/creatures/dragon/d5.gif","./images/creatures/corpse.gif","./sons/demonlord.wav"));
		 
		 bestiaire.add(new AnimalCategory(monde,false,"evilfrog","Une grenouille geante","A giant frog",true,"Creature",true,"./images/creatures/animal/evilfrog.gif","./images/creatures/corpse.gif","./sons/frog.wav"));
		 bestiaire.add(new AnimalCategory(monde,false,"wolf","Un loup","A wolf",false,"Creature",true,"./images/creatures/animal/wolf.gif","./images/creatures/corpse.gif","./sons/wolf.wav"));
		 bestiaire.add(new AnimalCategory(monde,false,"warg","Un warg","A warg",true,"Creature",true,"./images/creatures/animal/warg.gif","./images/creatures/corpse.gif","./sons/wolf.wav"));
		 bestiaire.add(new AnimalCategory(monde,false,"sheep","Un mouton","A sheep",false,"Creature",true,"./images/creatures/animal/sheep.gif","./images/creatures/corpse.gif","./sons/sheep.wav"));
		 bestiaire.add(new AnimalCategory(monde,false,"dog","Un chien","A dog",false,"Creature",true,"./images/creatures/animal/dog.gif","./images/creatures/corpse.gif","./sons/dog.wav"));
		 bestiaire.add(new AnimalCategory(monde,false,"piranha","Un piranha","A piranha",true,"Creature",true,"./images/creatures/animal/piranha.gif","./images/creatures/corpse.gif","./sons/nage.wav"));
		 
		 bestiaire.add(new CthulianCategory(monde,false,"tentaclesphere","Une chose tentaculaire","A tentacles thing",true,"Creature",true,"./images/creatures/cthulian/tentaclesphere.gif","./images/creatures/corpse.gif","./sons/scorpion.wav"));
		 bestiaire.add(new CthulianCategory(monde,false,"stellarlarva","Une larve stellaire","A stellar larva",true,"Creature",true,"./images/creatures/cthulian/stellarlarva.gif","./images/creatures/corpse.gif","./sons/stormend.wav"));
		 
		 bestiaire.add(new DemonCategory(monde,false,"balrog","Un balrog","A balrog",true,"Creature",true,"./images/creatures/demon/balrog.gif","./images/creatures/corpse.gif","./sons/balrog.wav"));
		 
		 bestiaire.add(new ElementalCategory(monde,false,"smallwaterelemental","Un elementaire d eau","A water elemental",true,"Creature",true,"./images/creatures/elemental/waterelemental.gif","./images/creatures/corpse.gif","./sons/waterel.wav"));
		 
		 bestiaire.add(new HumanoidCategory(monde,false,"troll","Un troll","A troll",true,"Creature",true,"./images/creatures/humanoid/trollgreat.gif","./images/creatures/corpse.gif","./sons/demonlord.wav"));
		 
		 bestiaire.add(new Monster_Category(monde,false,"swampmonster","Un monstre du marais","A swamp monster",true,"Creature",true,"./images/creatures/monsters/swampmonster1.gif","./images/creatures/corpse.gif","./sons/horror020.wav"));
		 
		 bestiaire.add(new Faerie_Category(monde,false,"eviltree","Un arbre maléfique","An Evil Tree",true,"Creature",true,"./images/creatures/faerie/killerTreeTALL.gif","./images/vegetation/arbremortCasse.gif","./sons/gravel.wav"));
		 
		 
		return bestiaire;
	}

	/**
	 * Four trap templates. genePiege copies their model, names, tile and activation sound into a
	 * new Piege with the same fixed flags used here.
	 */
	public ArrayList creationPiegesCatalogue() {
		ArrayList piegesCatalogue=new ArrayList();
		piegesCatalogue.add(new Piege(monde,true,0,0,true,0,false,"explosivetrap","Mine","Exploding trap","Piege",false,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
		piegesCatalogue.add(new Piege(monde,true,0,0,true,0,false,"teleporttrap","Teleporteur","Teleport trap","Piege",false,"./images/pieges/piegeteleport.gif","./sons/teleport.wav"));
		piegesCatalogue.add(new Piege(monde,true,0,0,true,0,false,"piketrap","Piege a pieux","Impaling trap","Piege",false,"./images/pieges/piketrap.gif","./sons/hit_pierce.wav"));
		piegesCatalogue.add(new Piege(monde,true,0,0,true,0,false,"trou","Un trou","A hole","Piege",false,"./images/pieges/trou.gif","./sons/fall_down_level.wav"));
				return piegesCatalogue;
	}
	
	/**
	 * Two container templates. geneContenant copies only names, tiles and sounds from them and
	 * passes its own fixed boolean and numeric arguments.
	 */
	public ArrayList creationContenantCatalogue() {
		ArrayList contenantsCatalogue=new ArrayList();
		 
		contenantsCatalogue.add(new Contenant(this,monde,true,true,false,0,false,false,"coffrestandard","Un coffre","A chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav"));
		contenantsCatalogue.add(new Contenant(this,monde,true,false,true,0,true,false,"alchemytable","Table Alchimie","An Alchemy table",true,"./images/mobiliers/tableAlchimie.gif","./images/mobiliers/tableAlchimie.gif","./sons/door_open.wav","./sons/door_close.wav"));
		
		
		return contenantsCatalogue;
	}
	
	/**
	 * Eleven weapon templates, all with bonus 0; geneArme and gene1_Arme set the real bonus when
	 * they build the copy.
	 */
	public ArrayList creationArmesCatalogue() {
		ArrayList armesCatalogue=new ArrayList();
		armesCatalogue.add(new Arme(false,"fourche","Une fourche","Fork",0,"Objet",true,"./images/weapons/fourche.gif"));
	 armesCatalogue.add(new Arme(false,"longsword","Une epee longue","Longsword",0,"Objet",true,"./images/weapons/longSword.gif"));
	 armesCatalogue.add(new Arme(false,"dagger","Une dague","Dagger",0,"Objet",true,"./images/weapons/tinydagger.gif"));
	 armesCatalogue.add(new Arme(false,"battleaxe","Hache de guerre","Battleaxe",0,"Objet",true,"./images/weapons/battleaxe.gif"));
	 armesCatalogue.add(new Arme(false,"flail","Fleau","Flail",0,"Objet",true,"./images/weapons/flail.gif"));
	 armesCatalogue.add(new Arme(false,"warhammer","Marteau de guerre","Warhammer",0,"Objet",true,"./images/weapons/hammer.gif"));
	 armesCatalogue.add(new Arme(false,"mace","Masse d arme","Mace",0,"Objet",true,"./images/weapons/mace.gif"));
	 armesCatalogue.add(new Arme(false,"polearm","Arme d hast","Polearm",0,"Objet",true,"./images/weapons/polearm.gif"));
	 armesCatalogue.add(new Arme(false,"quarterstaff","Baton","Quarterstaff",0,"Objet",true,"./images/weapons/quarterstaff.gif"));
	 armesCatalogue.add(new Arme(false,"shortaxe","Hache courte","Shortaxe",0,"Objet",true,"./images/weapons/shortaxe.gif"));
	 armesCatalogue.add(new Arme(false,"shortsword","Epee courte","Shortsword",0,"Objet",true,"./images/weapons/shortsword.gif"));
		
	 return armesCatalogue;
	}
	
	/**
	 * Four armour templates with bonus 0; the bonus is set on the copies by geneArmure and
	 * gene1_Armure.
	 */
	public ArrayList creationArmuresCatalogue() {
		ArrayList armuresCatalogue=new ArrayList();
		
		armuresCatalogue.add(new Armure(false,"softleather","Armure de cuir","Soft leather armor",0,"Objet",true,"./images/armors/leatherArmor.gif"));
		armuresCatalogue.add(new Armure(false,"hardleather","Armure de cuir bouilli","Hard leather armor",0,"Objet",true,"./images/armors/hardleather.gif"));
		armuresCatalogue.add(new Armure(false,"mail","Cotte de mailles","Mail armor",0,"Objet",true,"./images/armors/mail.gif"));
		armuresCatalogue.add(new Armure(false,"plate","Armure de plaques","Plate Armor",0,"Objet",true,"./images/armors/plate.gif"));		
		return armuresCatalogue;
	}
	
	
	/**
	 * Eight tool templates with bonus 0. geneOutil reads getPeutEclairer from the chosen template
	 * to decide whether the copy may start lit.
	 */
	public ArrayList creationOutilCatalogue() {
		ArrayList outilsCatalogue=new ArrayList();
		
		outilsCatalogue.add(new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif"));
		outilsCatalogue.add(new Outil(false,"pickingtools","Outils de crochetage","Picking tools",0,"Objet",true,"./images/outils/pickingtools.gif"));
		outilsCatalogue.add(new Outil(false,"pioche","Pioche","Pick",0,"Objet",true,"./images/outils/pioche.gif"));
		outilsCatalogue.add(new Outil(false,"chandelier","Un chandelier","Candlestick",0,"Objet",true,"./images/outils/chandelier.gif"));
		outilsCatalogue.add(new Outil(false,"torche","Une torche","Torch",0,"Objet",true,"./images/outils/torche.gif"));
		outilsCatalogue.add(new Outil(false,"lanterne","Une lanterne","Lantern",0,"Objet",true,"./images/outils/lanterne.gif"));
		outilsCatalogue.add(new Outil(false,"oilflask","Flasque d huile","Oil flask",0,"Objet",true,"./images/outils/oilflask.gif"));
		outilsCatalogue.add(new Outil(false,"pelle","Une pelle","Shovel",0,"Objet",true,"./images/outils/pelle.gif"));
		
		return outilsCatalogue;
	}
	
	/**
	 * Seventeen templates: three Nourriture and fourteen Boisson. The generators tell them apart
	 * with class ids 81 and 80. geneComestible replaces the tile path, while gene1_Comestible
	 * keeps the template's tile.
	 */
	public ArrayList creationComestibleCatalogue() {
		ArrayList comestiblesCatalogue=new ArrayList();
		
		comestiblesCatalogue.add(new Nourriture(false,"mushroom","champignon","mushroom","Comestible",true,"./images/comestible/champivert.gif"));
		comestiblesCatalogue.add(new Nourriture(false,"ration","ration","ration","Comestible",true,"./images/comestible/ration1.gif"));
		comestiblesCatalogue.add(new Nourriture(false,"potiron","potiron","pumpkin","Comestible",true,"./images/comestible/potiron.gif"));
		
		comestiblesCatalogue.add(new Boisson(false,"lesserhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
		 comestiblesCatalogue.add(new Boisson(false,"mediumhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
		 comestiblesCatalogue.add(new Boisson(false,"majorhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
		comestiblesCatalogue.add(new Boisson(false,"lesserpoison","potion","potion","Comestible",true,"./images/comestible/potionjaune.gif"));
		 comestiblesCatalogue.add(new Boisson(false,"mediumpoison","potion","potion","Comestible",true,"./images/comestible/potionjaune.gif"));
		 comestiblesCatalogue.add(new Boisson(false,"majorpoison","potion","potion","Comestible",true,"./images/comestible/potionjaune.gif"));
		comestiblesCatalogue.add(new Boisson(false,"speedpotion","potion","potion","Comestible",true,"./images/comestible/potionviolette.gif"));
		comestiblesCatalogue.add(new Boisson(false,"slowpotion","potion","potion","Comestible",true,"./images/comestible/potionrose.gif"));
		comestiblesCatalogue.add(new Boisson(false,"fountain","Fontaine","Fountain","Comestible",true,"./images/comestible/fountain.gif"));
		 comestiblesCatalogue.add(new Boisson(false,"lessermanapotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
		 comestiblesCatalogue.add(new Boisson(false,"mediummanapotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
		 comestiblesCatalogue.add(new Boisson(false,"majormanapotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
		comestiblesCatalogue.add(new Boisson(false,"confusionpotion","potion","potion","Comestible",true,"./images/comestible/potion6.gif"));
		comestiblesCatalogue.add(new Boisson(false,"hallucinationpotion","potion","potion","Comestible",true,"./images/comestible/potion6.gif"));
		
		return comestiblesCatalogue;
	}
	
	
	public ArrayList creationActivableCatalogue() {
		ArrayList activableCatalogue=new ArrayList();
		activableCatalogue.add(new Activable(39,82,new ArrayList(),"",true,0,false,"teleporteurFixe","Un teleporteur activable","A usable teleporter","Activable",true,"./images/activable/teleporteuractivable.gif","./images/activable/teleporteuractivable.gif","./sons/detect.wav"));
		activableCatalogue.add(new Activable(29,38,new ArrayList(),"",true,75,false,"levierPorte","Un levier","A lever","Activable",true,"./images/activable/levierON.gif","./images/activable/levierOFF.gif","./sons/get.wav"));
		
		return activableCatalogue;
	}
	
	/**
	 * Six obstacle templates, including the three in creationObstacleChoisisCatalogue plus tree,
	 * standard wall and unbreakable wall.
	 */
	public ArrayList creationObstacleCatalogue() {
		ArrayList obstacleCatalogue=new ArrayList();
		obstacleCatalogue.add(new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/t22.gif","./images/vegetation/arbremortCasse.gif"));
		obstacleCatalogue.add(new Wall(false,"statue","statue","statue","Obstacle",true,"./images/deco/s3b.gif","./images/walls/rocks.gif"));
		obstacleCatalogue.add(new Wall(false,"colonne","colonne","column","Obstacle",true,"./images/special/pillar.gif","./images/walls/rocks.gif"));
		obstacleCatalogue.add(new Wall(false,"standardwall","Un mur","A wall","Obstacle",true,"./images/walls/roomWall11.gif","./images/walls/rocks.gif"));
		obstacleCatalogue.add(new Wall(false,"indestructiblewall","Mur incassable","Unbreakable wall","Obstacle",true,"./images/walls/roomWall11.gif","./images/walls/rocks.gif"));
		obstacleCatalogue.add(new Wall(false,"boulder","Un rocher","A boulder","Obstacle",true,"./images/special/boulder.gif","./images/walls/rocks.gif"));
		
		return obstacleCatalogue;
	}
	
	public ArrayList creationEscalierCatalogue() {
		ArrayList escalierCatalogue=new ArrayList();
		escalierCatalogue.add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas","Down stair","Escalier",true,"./images/escaliers/escalierdown.gif"));
		escalierCatalogue.add(new Escalier(false,"standardstairUP","Un escalier vers le haut","Up stair","Escalier",true,"./images/escaliers/escalierup.gif"));
		return escalierCatalogue;
	}

	
	/**
	 * Five gate templates: windows and doors, including unbreakable variants, all sharing the same
	 * wall tile and sounds.
	 */
	public ArrayList creationGateCatalogue() {
		ArrayList gateCatalogue=new ArrayList();
		
		gateCatalogue.add(new Gate("Une fenetre","A window",false,30,false,false,"standardwindow",true,"./images/doors/roomWindow31.gif","./images/doors/roomWindow0.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
		gateCatalogue.add(new Gate("Une porte","A door",false,75,false,false,"standarddoor",true,"./images/doors/door31.gif","./images/doors/openDoor31.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
		gateCatalogue.add(new Gate("Une fenetre incassable impossible à ouvrir","An unbreakable window that can't be opened",false,30,false,false,"indestructible_sealedwindow",true,"./images/doors/roomWindow31.gif","./images/doors/roomWindow0.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
		gateCatalogue.add(new Gate("Une fenetre incassable","An unbreakable window",false,30,false,false,"indestructiblewindow",true,"./images/doors/roomWindow31.gif","./images/doors/roomWindow0.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
		gateCatalogue.add(new Gate("Une porte incassable","An unbreakable door",false,75,false,false,"indestructibleddoor",true,"./images/doors/door31.gif","./images/doors/openDoor31.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));

		return gateCatalogue;
	}
	
	

	public ArrayList creationPassageCatalogue() {
		ArrayList passageCatalogue=new ArrayList();
		passageCatalogue.add(new Passage(false,"pontbois","pont en bois","wood bridge","Passage",true,"./images/passage/pontB3.gif","./images/walls/rocks.gif"));
		return passageCatalogue;
	}
	
	

	/**
	 * Single-entry list, returned as a list so callers can treat it like the larger catalogs.
	 */
	public ArrayList creationWaterCatalogue() {
		ArrayList waterCatalogue=new ArrayList();
		waterCatalogue.add(new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"));
		return waterCatalogue;
	}
	
	/**
	 * Single floor surface template, wrapped in a list like the other catalogs.
	 */
	public ArrayList creationSurfaceCatalogue() {
		ArrayList surfaceCatalogue=new ArrayList();
		surfaceCatalogue.add(new Surface(true,"./images/surfaces/floor33.gif",1,false));

		return surfaceCatalogue;
	}
	
	/**
	 * One VraiVide instance, returned in a list for uniform handling.
	 */
	public ArrayList creationVraiVideCatalogue() {
		ArrayList vraiVideCatalogue=new ArrayList();
		vraiVideCatalogue.add(new VraiVide());
		return vraiVideCatalogue;
	}
	
	
	/**
	 * Two readable objects, each carrying French and English text.
	 */
	public ArrayList creationEcritsCatalogue() {
		ArrayList ecritsCatalogue=new ArrayList();
		ecritsCatalogue.add(new Ecrit(false,"standardpierretombale","Une pierre tombale","A tombstone","Ecrit",true,"./images/ecrits/pierretombale.gif","Ci-git Gary Gygax","Gary Gygax"));
		ecritsCatalogue.add(new Ecrit(false,"pancarte","Un ecriteau","A sign","Ecrit",true,"./images/ecrits/grossepancarte.gif","Bienvenue dans CryptRL\nPrenez connaissance des raccourcis (shift ?)\nAu nord: une demeure abandonnee","Welcome to CryptRL\nPlease read the shortcuts (shift ?)\nNorth: a house"));
		
		return ecritsCatalogue;
	}

	/**
	 * Returns an integer from 1 to ipp*20 when ipp is positive; for example, ipp 2 gives
	 * random*40, truncated to 0..39, plus 1, so 1..40.
	 */
	public int rDiff(Monde monde) {
		return (int) (Math.random()*monde.ipp()*20)+1;
	}
	/**
	 * Returns 1 to ipp-3 when ipp is above 3; for ipp 5, random*2 truncates to 0 or 1, giving 1 or
	 * 2. For ipp below 2, the cast can give a negative value, which is why the generators clamp
	 * the bonus to 0.
	 */
	public int rBonus(Monde monde) {
		return (int)(Math.random()*(monde.ipp()-3))+1;
	}
	 
	
	/**
	 * Accepts coordinates only when both lie in 11..88 inclusive; (10,50) is rejected and (88,88)
	 * is accepted.
	 */
	public boolean notOutOfBounds(int x,int y) {
		boolean rep=true;
		if(x<11) rep=false;
		if(y<11) rep=false;
		if(x>88) rep=false;
		if(y>88) rep=false;
		return rep;
	}

	/**
	 * Places up to nbrObjetsMax-1 random obstacles inside the rectangle that starts just after
	 * (coorX, coorY) and spans etendueX by etendueY cells, and only if the opening roll beats
	 * proba.
	 */
	public void geneObstacles(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList obstacleChoisisCatalogue=creationObstacleChoisisCatalogue();
		// The roll is 1..100 and must exceed proba, so proba 70 passes 30% of the time, proba 100
		// never passes and proba 0 always passes.
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			// Truncation gives 0..nbrObjetsMax-1 attempts; for example, nbrObjetsMax 5 allows 0 to
			// 4, and 0 skips the loop entirely.
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			while(nbrObjets!=0) {
				// Each offset lies in 1..etendue, so the target cell is coorX+1..coorX+etendueX,
				// and likewise for y.
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				// A position outside 11..88 is simply skipped, but it still uses up one attempt
				// because the counter is decremented below.
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) obstacleChoisisCatalogue.get((int)Math.abs((Math.random()*obstacleChoisisCatalogue.size())) );
			// A new Wall is built from the template's fields so that several placements never
			// share one instance.
			grille[coorX+xp][coorY+yp].add(new Wall(false,objet.getModele(),objet.getNom(),objet.getNomE(),"Obstacle",true,objet.getTileStr(),objet.getTileStrCasse()));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	/**
	 * Same roll, count and placement scheme as geneObstacles, using the four trap templates.
	 */
	public void genePiege(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList piegesCatalogue=creationPiegesCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) piegesCatalogue.get((int)Math.abs((Math.random()*piegesCatalogue.size())) );
			// The copy takes the template's activation sound, with the same fixed flags and zero
			// values as the catalog entries.
			grille[coorX+xp][coorY+yp].add(new Piege(monde,true,0,0,true,0,false,objet.getModele(),objet.getNom(),objet.getNomE(),"Piege",false,objet.getTileStr(),objet.getSonActivation()));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	
	/**
	 * Same scheme as geneObstacles, placing chests or alchemy tables and logging each one with its
	 * coordinates.
	 */
	public void geneContenant(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList contenantsCatalogue=creationContenantCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) contenantsCatalogue.get((int)Math.abs((Math.random()*contenantsCatalogue.size())) );
			// This Catalog is passed to each new container together with monde, as in the catalog
			// entries.
			grille[coorX+xp][coorY+yp].add(new Contenant(this,monde,true,true,false,0,false,false,objet.getModele(),objet.getNom(),objet.getNomE(),true,objet.getTileFerme(),objet.getTileOuvert(),objet.getSonOuverture(),objet.getSonFermeture()));
			System.out.println(objet.getNom()+" en "+(coorX+xp)+" "+(coorY+yp));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	/**
	 * Same scheme as geneObstacles, but each placed scroll or spellbook receives an independently
	 * drawn spell and a randomly numbered tile image.
	 */
	public void geneEcritMagique(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList ecritMagiqueCatalogue=creationEcritMagiqueCatalogue();
		ArrayList sortCatalogue=creationSortCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			String tileStr="";
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) ecritMagiqueCatalogue.get((int)Math.abs((Math.random()*ecritMagiqueCatalogue.size())) );
			// The spell is drawn separately from the writing, so any of the eleven spells can
			// appear in either kind of writing.
			objet2=(Entite) sortCatalogue.get((int)Math.abs((Math.random()*sortCatalogue.size())) );
			
			// A magicscroll gets scroll1 or scroll2 (random*2 truncated to 0..1, plus 1); any
			// other model gets grim1..grim30.
			if(objet.getModele().compareTo("magicscroll")==0) {
				tileStr="./images/ecritsmagiques/scroll"+new Integer(((int)Math.abs(Math.random()*2))+1).toString()+".gif";
			}
			else {
				tileStr="./images/ecritsmagiques/grim"+new Integer(((int)Math.abs(Math.random()*30))+1).toString()+".gif";
			}
			grille[coorX+xp][coorY+yp].add(new EcritMagique(false,objet.getModele(),objet.getNom(),objet.getNomE(),"EcritMagique",true,tileStr,(Spell) objet2));
			System.out.println("****SORT :"+objet2.getNom()+"  "+objet.getNom()+" en "+(coorX+xp)+" "+(coorY+yp));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	/**
	 * Same scheme as geneObstacles. Each weapon gets a world-based bonus and may be cursed.
	 */
	public void geneArme(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList armesCatalogue=creationArmesCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) armesCatalogue.get((int)Math.abs((Math.random()*armesCatalogue.size())) );
			// rBonus can fall below 0 for a small ipp, so the bonus is clamped to 0 before it
			// reaches the weapon.
			int bonusM=rBonus(monde);
			if(bonusM<0) bonusM=0;
			Arme ar=new Arme(false,objet.getModele(),objet.getNom(),objet.getNomE(),bonusM,"Objet",true,objet.getTileStr());
			// The roll is 1..100 and values above 80 curse the weapon, which is a 20% chance.
			if(((int)(Math.random()*100+1))>80) ar.setCursed(true);
			grille[coorX+xp][coorY+yp].add(ar);
			System.out.println(objet.getModele() + " en "+(coorX+xp)+" "+(coorY+yp));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	/**
	 * Mirrors geneArme for armour: clamped world bonus and a 20% curse chance.
	 */
	public void geneArmure(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList armuresCatalogue=creationArmuresCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) armuresCatalogue.get((int)Math.abs((Math.random()*armuresCatalogue.size())) );
			int bonusM=rBonus(monde);
			if(bonusM<0) bonusM=0;
			Armure ar=new Armure(false,objet.getModele(),objet.getNom(),objet.getNomE(),bonusM,"Objet",true,objet.getTileStr());
			if(((int)(Math.random()*100+1))>80) ar.setCursed(true);
			grille[coorX+xp][coorY+yp].add(ar);
			System.out.println(objet.getModele() + " en "+(coorX+xp)+" "+(coorY+yp));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	/**
	 * Mirrors geneArme for tools, adding the chance that a light-giving tool is placed already
	 * lit.
	 */
	public void geneOutil(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList outilsCatalogue=creationOutilCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) outilsCatalogue.get((int)Math.abs((Math.random()*outilsCatalogue.size())) );
			int bonusM=rBonus(monde);
			if(bonusM<0) bonusM=0;
			Outil outil=new Outil(false,objet.getModele(),objet.getNom(),objet.getNomE(),bonusM,"Objet",true,objet.getTileStr());
			if(((int)(Math.random()*100+1))>80) outil.setCursed(true);
			// (int)(random*2) is 0 or 1, so a tool whose template can give light starts lit half
			// the time.
			if(objet.getPeutEclairer() && (int)Math.abs((Math.random())*2)>0) outil.setAlume(true);
			grille[coorX+xp][coorY+yp].add(outil);
			System.out.println(objet.getModele() + " en "+(coorX+xp)+" "+(coorY+yp));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	
	/**
	 * Same scheme as geneObstacles. Food and drinks get randomly numbered tiles instead of the
	 * template's tile.
	 */
	public void geneComestible(ArrayList[][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList comestiblesCatalogue=creationComestibleCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			// tileStr is declared outside the loop, so it keeps its last value between iterations.
			// Each food template here is named champignon, ration or potiron, and each drink gets
			// a fresh path, so every placement sets it again.
			String tileStr="";
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
			objet=(Entite) comestiblesCatalogue.get((int)Math.abs((Math.random()*comestiblesCatalogue.size())) );
			
			// 81 : nourriture
			if(objet.isClassId(81)) {
				// champi1..champi5 for mushrooms and ration1..ration3 for rations; pumpkins always
				// use one fixed image.
				if(objet.getNom().compareTo("champignon")==0) tileStr="./images/comestible/champi"+new Integer(((int)Math.abs(Math.random()*5))+1).toString()+".gif";
				if(objet.getNom().compareTo("ration")==0) tileStr="./images/comestible/ration"+new Integer(((int)Math.abs(Math.random()*3))+1).toString()+".gif";
				if(objet.getNom().compareTo("potiron")==0) tileStr="./images/comestible/potiron.gif";
				grille[coorX+xp][coorY+yp].add(new Nourriture(false,objet.getModele(),objet.getNom(),objet.getNomE(),"Comestible",true,tileStr));
			}
			// 80 : boisson
			if(objet.isClassId(80)) {
				// Drinks get potion1..potion17 (random*17 truncated to 0..16, plus 1); the
				// fountain then overrides this with its own image.
				tileStr="./images/comestible/potion"+new Integer(((int)Math.abs(Math.random()*17))+1).toString()+".gif";
				if(objet.getModele().compareTo("fountain")==0) tileStr="./images/comestible/fountain.gif";
				grille[coorX+xp][coorY+yp].add(new Boisson(false,objet.getModele(),objet.getNom(),objet.getNomE(),"Comestible",true,tileStr));
			}
			System.out.println(objet.getModele() + " en "+(coorX+xp)+" "+(coorY+yp));
			}
			nbrObjets--;
			}
		 
		
		}
		
	}
	
	
	/**
	 * Picks one creature template of the given class id and aquatic flag, optionally near level
	 * niv, then equips it and returns it. It returns the template instance from a freshly built
	 * bestiary, not a clone. At least one template must match, or get on the empty selection
	 * throws IndexOutOfBoundsException.
	 */
	public Creature geneONECreature_NoIPP(boolean aqua,int type,boolean siNiveau,int niv) {
		ArrayList bestiaire=creationBestiaire();
		ArrayList premiereSelection=new ArrayList();
		for(int i=0;i<bestiaire.size();i++) {
			Creature cre=(Creature) bestiaire.get(i);
			// This first filter keeps only templates whose class id equals type and whose aquatic
			// flag equals aqua.
			if(cre.getClassId()==type && cre.getAquatique()==aqua) {
				premiereSelection.add(cre);
			}
		}
		Creature creSel=null;
		
		// With siNiveau, random picks are retried until one falls in the level window; without it,
		// any pick from the first selection is accepted.
		if(siNiveau) {
			boolean aTrouve=false;
			int atMax=0;
			while(!aTrouve) {
				int j=(int)(Math.random()*(premiereSelection.size()));
				creSel=(Creature) premiereSelection.get(j);
				// The window is (niv-5, niv+5]. For niv 3, levels -1..8 are accepted and -2 is
				// not.
				if(creSel.getNiveau()<=(niv+5) && creSel.getNiveau()>(niv-5)) {
					if(creSel.getAquatique()==aqua) aTrouve=true;
				}
				// atMax is checked before it is incremented, so the search stops after 1001 draws
				// and keeps the last pick even if its level is outside the window.
				if(atMax==1000) aTrouve=true;
				atMax++;
			}
		}
		else {
			int j=(int)(Math.random()*(premiereSelection.size()));
			creSel=(Creature) premiereSelection.get(j);
		}
		// Gear is handed out in a fixed order (weapon, armour, tool, food), so
		// equiperCreatureOutil sees any weapon equipped just before it.
		if(creSel!=null) {
			equiperCreatureArme(creSel);
			equiperCreatureArmure(creSel);
			equiperCreatureOutil(creSel);
			equiperCreatureComestible(creSel);
		}
		
		
		return creSel;
	}
	
	/**
	 * For each Point in tabPtsAR, places an equipped clone of a random level-matched creature with
	 * the given aquatic flag, provided the roll beats proba. The selection is built once, using
	 * the player's current level.
	 */
	public void geneCreature_CASES(boolean aqua,ArrayList [][] grille,int proba,ArrayList tabPtsAR) {
		ArrayList bestiaire=creationBestiaire();
		ArrayList selection=new ArrayList();
		for(int x=0;x<bestiaire.size();x++) {
			objet=(Entite) bestiaire.get(x);
			// Same (level-5, level+5] window as geneONECreature_NoIPP, centred on the player's
			// level from monde.perso.
			if(objet.getNiveau()<=(monde.perso.getNiveau()+5) && objet.getNiveau()>(monde.perso.getNiveau()-5)) {
				if(objet.getAquatique()==aqua) selection.add(objet);
			}
			
		}
		
		// Points come straight from tabPtsAR and are not passed through notOutOfBounds, so they
		// must already be valid grid indexes.
		for(int i=0;i<tabPtsAR.size();i++) {
			Point ptC=(Point) tabPtsAR.get(i);
			int xC=(int)(ptC.getX());
			int yC=(int)(ptC.getY());
			
			// Each point gets its own 1..100 roll against proba; if no template matched, nothing
			// is placed anywhere.
			if((int) (Math.abs(Math.random() *100) + 1)>proba && selection.size()>0) {
				Entite or=(Entite) selection.get((int)Math.abs(Math.random()*selection.size()));
				// The clone, not the template, receives the coordinates and gear, so every placed
				// creature is a separate entity.
				Entite clone=or.clonage();
				clone.setCooX(xC);
				clone.setCooY(yC);
				grille[xC][yC].add(clone);
				equiperCreatureArme(clone);
				equiperCreatureArmure(clone);
				equiperCreatureOutil(clone);
				equiperCreatureComestible(clone);
			}
			
		}
	}
	
	
	/**
	 * Same roll, count and rectangle scheme as geneObstacles, placing equipped clones of creatures
	 * whose level is within 5 of the player's and whose aquatic flag matches.
	 */
	public void geneCreature(boolean aqua,ArrayList [][] grille,int proba,int nbrObjetsMax,int coorX,int coorY,int etendueX,int etendueY) {
		ArrayList bestiaire=creationBestiaire();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			int typeMonstre=0;
			nbrObjets=(int) (Math.abs(Math.random() *nbrObjetsMax));
			while(nbrObjets!=0) {
				int xp=(int) (Math.abs(Math.random() *etendueX) + 1);
				int yp=(int) (Math.abs(Math.random() *etendueY) + 1);
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp,coorY+yp)) {
					boolean p=false;
					// The selection is rebuilt for every in-bounds attempt, so it always reflects
					// the player's level at that moment.
					ArrayList selection=new ArrayList();
					for(int x=0;x<bestiaire.size() && !p;x++) {
						objet=(Entite) bestiaire.get(x);
						if(objet.getNiveau()<=(monde.perso.getNiveau()+5) && objet.getNiveau()>(monde.perso.getNiveau()-5)) {
							if(objet.getAquatique()==aqua) selection.add(objet);
						}
						
					}
					System.out.println("TAILLE SELECTION: "+selection.size());
					// When no template falls in the level window, the attempt places nothing but
					// is still counted.
					if(selection.size()>0) {

						Entite or=(Entite) selection.get((int)Math.abs(Math.random()*selection.size()));
						Entite clone=or.clonage();
						clone.setCooX(coorX+xp);
						clone.setCooY(coorY+yp);
						grille[coorX+xp][coorY+yp].add(clone);
						equiperCreatureArme(clone);
						equiperCreatureArmure(clone);
						equiperCreatureOutil(clone);
						equiperCreatureComestible(clone);
						p=true;
					}
				}

				nbrObjets--;
			}

		}
	}
	
	/**
	 * Only creatures that can handle objects and are sapiens get a chance at a weapon; gene1_Arme
	 * with 80 succeeds 20% of the time.
	 */
	public void equiperCreatureArme(Entite creature) {
		if(creature.getPeutManipuler() && creature.getSapiens()) {
			Arme arme=(Arme) gene1_Arme(80,creature.getNiveau());
			if(arme!=null) {
				// The weapon is kept only if twice the creature's strength reaches its weight; for
				// example, strength 5 can carry up to 10.
				if(creature.getForce()*2>=arme.getPoids()) {
					// Creatures with class id 154 always receive their weapon cursed.
					if(creature.isClassId(154)) arme.setCursed(true);
					creature.getEquipementVect().add(arme);
					creature.setArmeEquipe(arme);
				}
			}
		}
		tedc(creature);
	}
	
	/**
	 * Same gating as equiperCreatureArme, with a 20% draw and a higher limit of three times the
	 * strength; for example, strength 5 allows weight up to 15.
	 */
	public void equiperCreatureArmure(Entite creature) {
		if(creature.getPeutManipuler() && creature.getSapiens()) {
			Armure armure=(Armure) gene1_Armure(80,creature.getNiveau());
			if(armure!=null) {
				if(creature.getForce()*3>=armure.getPoids()) {
					if(creature.isClassId(154)) armure.setCursed(true);
					creature.getEquipementVect().add(armure);
					creature.setArmureEquipe(armure);
				}
			}
		}
		tedc(creature);
	}
	
	/**
	 * A tool is drawn half the time for handling, sapiens creatures and is always added to their
	 * equipment. It replaces the equipped weapon only when that weapon is not class id 70 and the
	 * tool can serve as a weapon.
	 */
	public void equiperCreatureOutil(Entite creature) {
		if(creature.getPeutManipuler() && creature.getSapiens()) {
			Outil outil=(Outil) gene1_Outil(50,creature.getNiveau());
			if(outil!=null) {
				creature.getEquipementVect().add(outil);
					System.out.println("USE AS WEAPON :"+outil.getUseAsWeapon());
					// getArmeEquipe is dereferenced here, so the creature must already have an
					// equipped weapon object at this point.
					if(!creature.getArmeEquipe().isClassId(70)) {
						if(outil.getUseAsWeapon()) {
							System.out.println(creature.getNom()+" utilise "+outil.getNom()+" comme arme");
							creature.setArmeEquipe(outil);
							tedc(creature);
						}
					}
				
			}
		}
		
		
	}
	
	/**
	 * Any creature may be offered food or drink, with no handling check. The item is kept only
	 * when intelligence is above 3.
	 */
	public void equiperCreatureComestible(Entite creature) {
		Comestible comestible=(Comestible) gene1_Comestible(50,creature.getNiveau());
		// comestible is null when the 50% roll fails or when the fountain template is drawn, and
		// in both cases nothing is added.
		if(comestible!=null && creature.getIntelligence()>3) {
			creature.getEquipementVect().add(comestible);
		}
		
	}
	
	
	/**
	 * Gives 1..ippCreature-3; for level 9, ipp is 7, so random*4 truncates to 0..3, plus 1, giving
	 * 1..4.
	 */
	public int rBonusCreature(int niveau) {
		return (int)(Math.random()*(ippCreature(niveau)-3))+1;
	}
	/**
	 * (niveau-1)/4 is integer division done before Math.round, so the value is truncated toward
	 * zero. Level 1 gives 5, level 9 gives 7, and level 12 gives 7.
	 */
	public int ippCreature(int niveau) {
		return Math.round((niveau-1)/4)+5;
	}
	
	/**
	 * Returns null unless the 1..100 roll beats proba; otherwise it returns a new random weapon
	 * with a level-based bonus clamped at 0. The weapon is never cursed here; the caller decides
	 * that.
	 */
	public Entite gene1_Arme(int proba,int niveau) {
		ArrayList armesCatalogue=creationArmesCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			objet=(Entite) armesCatalogue.get((int)Math.abs((Math.random()*armesCatalogue.size())) );
			int bonusM=rBonusCreature(niveau);
			if(bonusM<0) bonusM=0;
			Arme arme=new Arme(false,objet.getModele(),objet.getNom(),objet.getNomE(),bonusM,"Objet",true,objet.getTileStr());
			return arme;
		}
		else return null;
	}
	
	/**
	 * Same as gene1_Arme for armour: null on a failed roll, otherwise a new random armour with a
	 * level-based bonus clamped at 0.
	 */
	public Entite gene1_Armure(int proba,int niveau) {
		ArrayList armuresCatalogue=creationArmuresCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			objet=(Entite) armuresCatalogue.get((int)Math.abs((Math.random()*armuresCatalogue.size())) );
			int bonusM=rBonusCreature(niveau);
			if(bonusM<0) bonusM=0;
			Armure armure=new Armure(false,objet.getModele(),objet.getNom(),objet.getNomE(),bonusM,"Objet",true,objet.getTileStr());
			return armure;
		}
		else return null;
	}
	
	
	/**
	 * Same as gene1_Arme for tools; the copy is never lit here.
	 */
	public Entite gene1_Outil(int proba,int niveau) {
		ArrayList outilsCatalogue=creationOutilCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			objet=(Entite) outilsCatalogue.get((int)Math.abs((Math.random()*outilsCatalogue.size())) );
			int bonusM=rBonusCreature(niveau);
			if(bonusM<0) bonusM=0;
			Outil outil=new Outil(false,objet.getModele(),objet.getNom(),objet.getNomE(),bonusM,"Objet",true,objet.getTileStr());
			return outil;
		}
		else return null;
	}
	
	
	/**
	 * Returns null on a failed roll and also when the fountain template is drawn, since neither
	 * branch then builds an item. For other picks it returns a copy that keeps the template's tile
	 * path.
	 */
	public Entite gene1_Comestible(int proba,int niveau) {
		ArrayList comestibleCatalogue=creationComestibleCatalogue();
		if(((int) (Math.abs(Math.random() *100) + 1) )>proba) {
			objet=(Entite) comestibleCatalogue.get((int)Math.abs((Math.random()*comestibleCatalogue.size())) );
			Comestible comestible=null;
			
			if(objet.isClassId(81)) {
				comestible=new Nourriture(false,objet.getModele(),objet.getNom(),objet.getNomE(),"Comestible",true,objet.getTileStr());
			}
			if(objet.isClassId(80)) {
				if(objet.getModele().compareTo("fountain")!=0) comestible=new Boisson(false,objet.getModele(),objet.getNom(),objet.getNomE(),"Comestible",true,objet.getTileStr());
			}
				
			return comestible;
		}
		else return null;
	}
	
	public void tedc(Entite c) {
	}
}
