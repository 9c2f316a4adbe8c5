package valroNo;

import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde implements Serializable {

    ArrayList entitesTombeesXYZ = new ArrayList<>();
    transient boolean mondePause = false;
    transient String n = "";
    transient String nightStr = "";
    transient int tailleGrille = 100;
    /**
     * The grid is sized from tailleGrille when the object is created; tailleGrille is transient,
     * so after deserialization it reads 0 while the saved arrays keep their 100x100 size.
     */
    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
    int[][] mapGrid = new int[tailleGrille][tailleGrille];
    /**
     * memoTerrainGrid and bloodGrid are transient, so only saveGame's separate files keep them;
     * default serialization of Monde drops them.
     */
    transient int[][] memoTerrainGrid = new int[tailleGrille][tailleGrille];
    transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];
    transient Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    private transient boolean nuit = true;
    private transient Point oldInsertPt = new Point(0, 0);
    transient Catalog cat;

    public void creationTerrainAleatoire(boolean vertical, boolean sens) {
        // Every cell starts with one shared Vide instance, so all cells hold the same object until
        // a generator replaces it.
        grille = new ArrayList[tailleGrille][tailleGrille];
        Vide vide = new Vide();

        for (int x = 0; x < tailleGrille; x++) {
            for (int y = 0; y < tailleGrille; y++) {
                grille[x][y] = new ArrayList<Entite>();
                grille[x][y].add(vide);
            }
        }
        //creation terrain ciel
        if (perso.indexTerrainZ < 0) {
            new GenAleaCiel(this, cat, oldInsertPt, tailleGrille, vertical, sens, grille, perso);
        }
        //creation terrain donjon
        if (perso.indexTerrainZ > 0) {
            new GenAleaDonjon(this, cat, oldInsertPt, tailleGrille, vertical, sens, grille, perso);
        }
        //creation terrain ext
        if (perso.indexTerrainZ == 0) {
            new GenAleaExterieur(this, cat, oldInsertPt, tailleGrille, vertical, sens, grille, perso);
        }

        //sauvegarder le terrain
        FileOutputStream out = null;
        ObjectOutputStream flux = null;
        try {
            // The file name joins the player name and the x, y, z terrain indices; the same
            // pattern is rebuilt for reading, zipping and saving, so all copies must stay
            // identical or the file will not be found.
            out = new FileOutputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(grille); //enregistre la grille comme seul objet
            // The stream is closed before flush, and the finally block flushes and closes again;
            // if the constructor throws, flux is still null there and the finally block raises a
            // NullPointerException.
            flux.close();
            flux.flush();
        } catch (IOException i) {
            i.printStackTrace();
        } finally {
            try {
                flux.flush();
                flux.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //chargement terrain et ajout perso sur le terrain
        FileInputStream out2 = null;
        ObjectInputStream flux2 = null;
        try {
            out2 = new FileInputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
            flux2 = new ObjectInputStream(out2);
            // The file holds exactly one object, the grid written just above, so one readObject
            // call returns it. This round trip replaces grille with a freshly deserialized copy
            // rather than the generated arrays.
            ArrayList<Entite>[][] objetLu = (ArrayList[][]) flux2.readObject(); //recuperation de la grille (1 seul objet)

            grille = objetLu;

            //retirer de chaque case la premiere entite de classe 150
            for (int x = 0; x < tailleGrille; x++) {
                for (int y = 0; y < tailleGrille; y++) {
                    if (!grille[x][y].isEmpty()) { //si case non vide
                        for (int i = 0; i < grille[x][y].size(); i++) {
                            try {
                                Entite objet = (Entite) grille[x][y].get(i);
                                if (objet.isClassId(150)) {
                                    grille[x][y].remove(objet);
                                    break;
                                }
                            } catch (NoSuchElementException exc) {
                            }
                        }
                    }
                }
            }

            //ajout du perso
            grille[perso.getCooX()][perso.getCooY()].add(perso);

        } catch (ClassNotFoundException f) {
            f.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        } finally {
            try {
                flux2.close();
                out2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //zippage terrain
        zip("./TERRAINSActuelsPerso/", perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);

        //enlever les obstacles sous le perso, apres zippage
        System.out.println("*** DESTRUCTION DES OBSTACLES SOUS LE PERSO ***");
        // Runs after the zip call, so the archived terrain still holds the obstacles under the
        // player; only the in-memory grid loses them.
        for (int i = 0; i < grille[perso.getCooX()][perso.getCooY()].size(); i++) {
            try {
                Entite objet = (Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                if (objet.isObstacleId()) {
                    // Removing while indexing forward shifts the next entity into slot i, which is
                    // then skipped, so two obstacles in a row leave the second in place.
                    grille[perso.getCooX()][perso.getCooY()].remove(objet);
                }
            } catch (NoSuchElementException exc) {
            }
        }
    }

    //copie d'un File vers un autre
    public void copyFile(File in, File out) throws Exception {
        FileInputStream fis = new FileInputStream(in);
        FileOutputStream fos = new FileOutputStream(out);
        byte[] buf = new byte[1024];
        int i = 0;
        while ((i = fis.read(buf)) != -1) {
            fos.write(buf, 0, i);
        }
        // The streams are closed only on success; if read or write throws, both stay open.
        fis.close();
        fos.close();
        System.out.println("COPY " + in + " " + out);
    }

    /**
     * mondePause is held true for the whole save and reset at the end even when there is no game
     * to save.
     */
    public void saveGame() {
        mondePause = true;
        System.out.println("PAUSE");

        // An empty player name means no game is running, so nothing is written.
        if (perso.getNom().compareTo("") != 0) { //si une partie est en cours

            //sauver la grille du terrain (ecrase l'ancienne)
            FileOutputStream out6 = null;
            ObjectOutputStream flux6 = null;
            try {
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(grille);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    flux6.flush();
                    flux6.close();
                    out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver mapGrid (fichier separe)
            try {
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "mapGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(mapGrid);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    flux6.flush();
                    flux6.close();
                    out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver bloodGrid
            try {
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "bloodGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(bloodGrid);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    flux6.flush();
                    flux6.close();
                    out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver memoTerrainGrid
            try {
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "memoTerrainGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(memoTerrainGrid);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    flux6.flush();
                    flux6.close();
                    out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //SAUVEGARDER LE TAB ENTITES TOMBEES (XYZ)
            try {
                // The fallen entities file is keyed only by player name, not by terrain
                // coordinates, so it covers all terrains at once.
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "entitesTombeesXYZ" + perso.getNom() + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(entitesTombeesXYZ);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    flux6.flush();
                    flux6.close();
                    out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //ZIPPAGE ACTUEL TERRAIN
            zip("./TERRAINSActuelsPerso/", perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE map
            zip("./TERRAINSActuelsPerso/", "mapGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE blood
            zip("./TERRAINSActuelsPerso/", "bloodGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE memoTerrainGrid
            zip("./TERRAINSActuelsPerso/", "memoTerrainGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE tab entites tombees
            zip("./TERRAINSActuelsPerso/", "entitesTombeesXYZ" + perso.getNom());

            // videur runs on the working folder before the copy loop, so only what it leaves
            // behind is copied into the saves folder.
            videur("./TERRAINSActuelsPerso/");
            //copier le contenu du dossier TERRAINSActuelsPerso ds TERRAINSSavesPersos
            File repertoire = new File("./TERRAINSActuelsPerso/");
            // listFiles returns null if the folder is missing or unreadable, and the loop then
            // throws.
            File[] list = repertoire.listFiles(); //recupere noms fichiers dossier TERRAINSActuels
            for (int i = 0; i < list.length; i++) {
                try {
                    // Each copy failure is caught on its own, so one bad file does not stop the
                    // others from being copied.
                    copyFile(new File("./TERRAINSActuelsPerso/" + list[i].getName()), new File("./TERRAINSSavesPersos/" + list[i].getName()));
                } catch (Exception xc) {
                    xc.printStackTrace();
                }
            }
            // n holds the current terrain name with its coordinates; it is written to the player's
            // .dat file so the current terrain can be found again.
            n = perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ;//nom du terrain en cours, avec ses coordonnees

            //sauver le nom du terrain en cours ds un fichier à part
            FileOutputStream out3 = null;
            ObjectOutputStream flux3 = null;
            try {
                out3 = new FileOutputStream("./TERRAINSSavesPersos/" + perso.getNom() + ".dat");
                flux3 = new ObjectOutputStream(out3);
                flux3.writeObject(n);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    flux3.flush();
                    flux3.close();
                    out3.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver jour/nuit
            if (nuit) {
                nightStr = "nuit";
            } else {
                nightStr = "jour";
            }
            FileOutputStream out7 = null;
            ObjectOutputStream flux7 = null;
            try {
                out7 = new FileOutputStream("./TERRAINSSavesPersos/" + perso.getNom() + "nuit.dat");
                flux7 = new ObjectOutputStream(out7);
                flux7.writeObject(nightStr);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    flux7.flush();
                    flux7.close();
                    out7.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The same notice is sent twice, once in English and once in French, told apart by the
            // boolean argument.
            message("****Game Saved****", true, "white");
            message("****Partie sauvee****", false, "white");

        } else {
            System.out.println("impossible car pas de partie en cours");
        }
        mondePause = false;
        System.out.println("RESUME");
    }
}
